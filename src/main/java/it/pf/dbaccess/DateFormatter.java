package it.pf.dbaccess;

import java.text.ParseException;

/**
 * it.pf.dbaccess.DateFormatter.
 * Legge una data/ora secondo un formato con i simboli YYYY (anno), MM o M (mese), DD o D (giorno),
 * hh o h (ore), mm o m (minuti), ss o s (secondi) e xxx (frazione di secondo); ogni altro
 * carattere del formato deve comparire uguale nel valore.
 * Un simbolo di una lettera accetta una o due cifre, uno di piu' lettere esattamente tante cifre
 * quante sono le lettere; la frazione accetta una o piu' cifre.
 */
public class DateFormatter {

	private static final String SYMBOLS = "YMDhmsx";

	private String _pattern;
	private int _day, _month, _year, _hours, _minutes, _seconds, _nanos;

	public DateFormatter(String pattern) {
		_pattern = pattern;
	}

	/**
	 * Legge il valore secondo il formato; i campi assenti dal formato valgono -1 (la frazione 0).
	 * @throws ParseException se il valore non corrisponde al formato.
	 */
	public void format(String value) throws ParseException {
		_day = _month = _year = _hours = _minutes = _seconds = -1;
		_nanos = 0;
		int p = 0, v = 0;
		while (p < _pattern.length()) {
			char c = _pattern.charAt(p);
			int run = 1;
			while (p + run < _pattern.length() && _pattern.charAt(p + run) == c) run++;
			if (SYMBOLS.indexOf(c) == -1) {
				if (v >= value.length() || value.charAt(v) != c)
					throw new ParseException("Valore '" + value + "' non conforme al formato " + _pattern, v);
				p++;
				v++;
				continue;
			}
			int min = (run == 1 || c == 'x') ? 1 : run;
			int max = (c == 'x') ? Integer.MAX_VALUE : Math.max(run, 2);
			int end = v;
			while (end < value.length() && end - v < max && Character.isDigit(value.charAt(end))) end++;
			if (end - v < min)
				throw new ParseException("Valore '" + value + "' non conforme al formato " + _pattern, v);
			int n = Integer.parseInt(value.substring(v, end));
			switch (c) {
				case 'Y': _year = n; break;
				case 'M': _month = n; break;
				case 'D': _day = n; break;
				case 'h': _hours = n; break;
				case 'm': _minutes = n; break;
				case 's': _seconds = n; break;
				default: _nanos = n;
			}
			p += run;
			v = end;
		}
		if (v != value.length())
			throw new ParseException("Valore '" + value + "' non conforme al formato " + _pattern, v);
	}

	public int getDay() { return _day; }

	public int getMonth() { return _month; }

	public int getYear() { return _year; }

	public int getHours() { return _hours; }

	public int getMinutes() { return _minutes; }

	public int getSeconds() { return _seconds; }

	public int getNanos() { return _nanos; }
}
