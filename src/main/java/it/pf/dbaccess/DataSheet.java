package it.pf.dbaccess;

import it.pf.base.ObjectBean;
import it.pf.base.ObjectBeanAttribute;
import it.pf.utils.DataUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Vector;

import jxl.Cell;
import jxl.CellType;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 
 * Lo scopo di un DataSheet è quella di gestire un result set di dati strutturato oppure utilizzato come output di tipo testo da esportare in XLS
 * o CSV.
 * 
 *
 */
public class DataSheet implements Serializable {

	/**
	 * _rowSize is the array capacity. currentPos is both the count of filled rows and the next
	 * insert index.
	 */
	private int _rowSize;
	private DataRow[] _rows;
	private int currentPos  = 0;

	/**
	 * addRow beyond the capacity throws ArrayIndexOutOfBoundsException. The array never grows.
	 */
	public DataSheet() {
		_rowSize = 10;
		_rows  = new DataRow[10];
		currentPos = 0;
	}

	public DataSheet(int size) {
		_rows  = new DataRow[size];
		_rowSize = size;
		currentPos = 0;
	}

	/**
	 * Only DataRow values are taken, so getRowSize can end up smaller than the capacity.
	 */
	public DataSheet(ObjectBean ob) {
		_rows  = new DataRow[ob.get_size()];
		_rowSize = ob.get_size();
		currentPos = 0;
		Vector vector = (Vector) ob.get_table();
		for (int i=0;i<_rowSize;i++) {
			ObjectBeanAttribute oba = (ObjectBeanAttribute) vector.elementAt(i);
			Object o = oba.get_value();
			if(o instanceof DataRow) {
				addRow((DataRow)o);
			}
		}
	}
	
	public DataSheet (Vector vector) {
		_rows  = new DataRow[vector.size()];
		_rowSize = vector.size();
		currentPos = 0;
		
		for (int i=0; i<_rowSize; i++) {

			if(vector.elementAt(i) instanceof ObjectBeanAttribute) {
				
				ObjectBeanAttribute oba = (ObjectBeanAttribute) vector.elementAt(i);
				Object o = oba.get_value();
				if(o instanceof DataRow) {
					addRow((DataRow)o);
				}	
				
			} else if(vector.elementAt(i) instanceof DataRow) {
				addRow((DataRow)vector.elementAt(i));
			}
			
		}
	}
	
/**
 * 
 *  Lo scopo del costruttore con specifica di un file XLS come argomento è quella di riconvertire un file XLS
 *  in un DataSheet che possa poi essere utilizzato dagli adapter che effettuano il caricamento dei dati
 *  
 *	@param xlsfile file XLS
 *	@param sheetnum indice del foglio
 *
 */
	public DataSheet(String xlsfile, int sheetnum) {

		Vector rows = new Vector();
		
		try {

			Workbook workbook = Workbook.getWorkbook(new File(xlsfile));
			Sheet sheet = workbook.getSheet(sheetnum);
			
			int shcols = sheet.getColumns();
			int shrows = sheet.getRows();
			
			/* controllo che sul file ci siano delle righe o delle colonne */
			if( shcols==0 || shrows<=1 ) {
				this._rows = null;
				this._rowSize = 0;
				this.currentPos = 0;
				return;
			}
			
			/* recupero nomi colonne */
			ArrayList names = buildColNames(sheet);			
			int cols = names.size();
			
			/* recupero i valori di ciascuna riga */
			int numrow=1; boolean cicle=true;
			// The loop ends on a null row or on the index error thrown past the last row.
			while(cicle) {
				try {
					Cell[] cell = sheet.getRow(numrow);
					if(cell==null) {cicle=false; break;}
					DataRow dr = buildSingleRow(cell,names,cols,numrow);
					rows.add(dr);
					numrow ++;
				}catch(java.lang.ArrayIndexOutOfBoundsException ixe) {
					cicle=false;
				}
			}
			
			workbook.close();
			
			/* riconverto il DataSheet alla struttura standard */
			this._rows  = new DataRow[rows.size()];
			this._rowSize = rows.size();
			this.currentPos = 0;

			for (int i=0; i<_rowSize; i++) {
				addRow((DataRow)rows.elementAt(i));
			}
		
		} catch (jxl.read.biff.BiffException | IOException e) {
			throw new RuntimeException("File XLS non leggibile: " + xlsfile + " - " + e.getMessage(), e);
		}
		
	}
	
	/**
	 * E' necessario avere i nomi delle colonne con le stesse indicazioni dell'originale XLS
	 * quindi si specifica la prima riga del file sorgente.
	 * Tali nomi verranno utilizzati nei successivi DataField
	 * 
	 * @param sheet
	 * @return ArrayList
	 */
	private ArrayList buildColNames(Sheet sheet) {
		
		ArrayList names = new ArrayList();
		/* recupero i nomi delle colonne */
		Cell[] cell = sheet.getRow(0);
		
		for(int i=0;i<cell.length;i++) {
			String name = cell[i].getContents().trim();
			names.add(i,name);
		}	
		
		return names;
	}
		
	/**
	 * Costruisco la riga di dati prima dall'array delle celle e poi trasporto (attraverso DataField)
	 * i valori recuperati al DataRow
	 * 
	 * @param cell
	 * @param names
	 * @param cols
	 * @param row
	 * @return
	 */
	private DataRow buildSingleRow(Cell[] cell,ArrayList names,int cols,int row) {
		
		// One extra slot for ROW_NUMBER at position 0, so sheet column i lands at position i+1.
		DataRow dr = new DataRow(cols+1);
		
		// inserisco la colonna con il numero di riga per il dato excel
		String cn = "ROW_NUMBER"; int ct = Types.INTEGER; Integer cv = new Integer(row);
		DataField rnum = new DataField(cn,ct,cv);
		dr.addColumn(0, rnum);
		
		for(int i=0; i<cols; i++) {
			DataField df=null;
			// qui individuo i campi che non sono letti dal cell
			// questo puo' succedere se il campo e' vuoto
			if(i>=cell.length) {
				df = buildSingleDataField(null,(String)names.get(i));
			} else {
				df = buildSingleDataField(cell[i],(String)names.get(i));
			}			
			dr.addColumn(i+1,df);
		}
		
		return dr;
	}
	
	/**
	 * Costruisco il singolo DataField
	 * @param cell
	 * @param name
	 * @return
	 */
	private DataField buildSingleDataField(Cell cell, String name) {
		
		if(cell==null) {
			DataField df = new DataField(name,Types.NULL,null);
			return df;
		}

		Object o = buildSingleValue(cell);
		int sqlType = Types.NULL;
		
		// The SQL type follows the Java class produced by buildSingleValue. Anything else,
		// including text, is VARCHAR.
		if (o instanceof Boolean) 
			sqlType = Types.BOOLEAN;
		else if (o instanceof java.sql.Date) 
			sqlType = Types.DATE;
		else if (o instanceof Integer) 
			sqlType = Types.INTEGER;
		else if (o instanceof BigDecimal) 
			sqlType = Types.DECIMAL;
		else 
			sqlType = Types.VARCHAR;	
		
		DataField df = new DataField(name,sqlType,o);
		return df;
	}
	
	
	/**
	 * Costruisco un singolo valore
	 * @param cell
	 * @return
	 */
	private java.lang.Object buildSingleValue(Cell cell) {
		CellType type = cell.getType();
		
		if ( type.equals(CellType.BOOLEAN) ) {
			// new Boolean(String) is true only for "true", ignoring case.
			return new Boolean( cell.getContents().trim() );
		} 
		else if ( type.equals(CellType.DATE) ) {
			
			DataUtil data = new DataUtil(cell.getContents().trim());
			
			return data.getSQLDate();
		} 
		else if( type.equals(CellType.NUMBER) ) {
			
			// The number itself, not its shown text, which may carry thousands separators or a
			// decimal comma. For example, 3.5 shown as "3,5" gives BigDecimal 3.5.
			String x = BigDecimal.valueOf(((jxl.NumberCell) cell).getValue()).stripTrailingZeros().toPlainString();
			
			// il numero ha al massimo 9 caratteri e non e' in forma decimale
			if( x.length()<=9 && !x.contains(".") ) {
				return new Integer(x);
			} else {
				BigDecimal u = new BigDecimal(x);
				return u;
			}
			
		} 
		else {
			return  cell.getContents().trim();
		}
	}

	/**
	 * No bounds check, since the array capacity is fixed.
	 */
	public void addRow(DataRow dataRow) {
		_rows [currentPos++] = dataRow;
	}

	public void setRow(int position, DataRow dataRow) {
		if (position<=currentPos) {
			_rows [position]= dataRow;
		}
	}

	public DataRow getRow(int position) {
		if (position<=currentPos) {
			return _rows [position];
		} else {
			return null;
		}

	}
	/**
	 * Modo di recupero più "classico" per ritrovare nel DataSheet un DataRow avente il certo suo DataField
	 * valorizzato.  
	 * 
	 * DataField df = new DataField("CODICE",bigint(12),"3" ) 
	 * 
	 * @param attribute
	 * @param value
	 * @return
	 */
	public DataRow getRow(String attribute,String value) {
		// Matches on the trimmed string form. Rows without the column are skipped, and the first
		// match is returned.
		for (int i=0;i<this.getRowSize();i++) {
			DataRow dr = this.getRow(i);
			DataField df = dr.getColumn(attribute);
			if(df!=null) {
				if(df.getStringValue().trim().equals(value.trim())) {
				    return dr;	
				}
			}
		}
		return null;
	}

	public int getRowSize() {
		return currentPos;
	}

	public synchronized void writeXLS(String file) throws IOException {
		
		File f = new File(file);
		WritableWorkbook workbook = Workbook.createWorkbook(f);
		WritableSheet sheet = workbook.createSheet("Foglio1", 0);
		
		setXLSHeaders(sheet);		
		if(this._rowSize>0) {
			for (int i=0;i<this._rowSize; i++) {
				setXLSRow(sheet, i);
				// Stops after index 65001, staying within the 65536-row limit of the XLS format.
				if(i>65000) {
					// FIXME: raggiunto 65000 righe
					break;
				}
			}	
		}
		workbook.write();
		workbook.close();
		
	}
	
	public synchronized void appendXLS(String file) throws IOException {
		
		Workbook old;
		try {
			old = Workbook.getWorkbook(new File(file));
		} catch (jxl.read.biff.BiffException e) {
			throw new IOException(e.getMessage());
		}
		WritableWorkbook workbook = Workbook.createWorkbook(new File(file), old);
		WritableSheet sheet =  workbook.getSheet(0);
		// le nuove righe seguono quelle gia' presenti nel foglio
		int first = sheet.getRows();
		
		if(this._rowSize>0) {
			for (int i=0;i<this._rowSize; i++) {
				setXLSRow(sheet, i, first + i);
				if(i>65000) {
					// FIXME: raggiunto 65000 righe
					break;
				}
			}	
		}
		workbook.write();
		workbook.close();
		
	}
	
	/**
	 * Crea lo stream dei byte in modo dinamico (in particolare per usarlo dalle servlet)
	 * @return
	 * @throws IOException
	 */
	public synchronized ByteArrayOutputStream toByteStream() throws IOException {
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    WritableWorkbook workbook = Workbook.createWorkbook(bos);

		WritableSheet sheet = workbook.createSheet("Foglio1", 0);
		
		setXLSHeaders(sheet);		
		if(this._rowSize>0) {
			for (int i=0;i<this._rowSize; i++) {
				setXLSRow(sheet, i);
				if(i>65000) {
					// FIXME: raggiunto 65000 righe
					break;
				}
			}	
		}
		workbook.write();
		workbook.close();
		
		return bos;
	    
	}

	private void setXLSHeaders(WritableSheet sheet) {
	
		// Column names are taken from the first row only.
		if(_rows == null || _rows.length == 0 || _rows[0] == null) {
			return;
		} else {
			DataRow first = _rows[0];
			for(int i=0;i<first.getColumnSize();i++) {
				try {
					Label label = new Label(i, 0, first.getColumn(i).getName());
					sheet.addCell(label);
				} catch (RowsExceededException e) {
					e.printStackTrace();
				} catch (WriteException e) {
					e.printStackTrace();
				}
			}		
		}
	}
	
	private void setXLSRow(WritableSheet sheet,int r) {
		setXLSRow(sheet, r, r+1);
	}

	private void setXLSRow(WritableSheet sheet,int r,int row) {
		
		DataRow dr = _rows[r];
		
		if(dr==null) {
			return;
		}
		
		WritableCellFormat integerFormat = new WritableCellFormat (NumberFormats.INTEGER);
		WritableCellFormat floatFormat = new WritableCellFormat (NumberFormats.FLOAT);

		for(int i=0;i<dr.getColumnSize();i++) {
			
			try {
			
				DataField df = dr.getColumn(i);			
				
				int sqlType = df.getSqlType();
				switch (sqlType) {case Types.BINARY:
					case Types.BLOB:
					case Types.VARBINARY:
					case Types.LONGVARBINARY: {
						Label label = new Label(i,row,null);
						sheet.addCell(label);
						break;
					}
					case Types.BIT:
					case Types.TINYINT:
					case Types.BIGINT:
					case Types.INTEGER:
					case Types.SMALLINT: {
						
						// An empty string value becomes a blank cell rather than a number.
						if(df.getStringValue().equalsIgnoreCase("")) {
							Label label = new Label(i,row,null);
							sheet.addCell(label);
							break;
						}
						
						Double x = new Double(df.getStringValue());
						
						Number cell = new Number(i,row, x.doubleValue(),integerFormat);
						sheet.addCell(cell);
						break;
					}
					case Types.DOUBLE:
					case Types.DECIMAL:
					case Types.NUMERIC:
					case Types.FLOAT:
					case Types.REAL: {
						
						if(df.getStringValue().equalsIgnoreCase("")) {
							Label label = new Label(i,row,null);
							sheet.addCell(label);
							break;
						}
						
						Double x = new Double(df.getStringValue());
						
						Number cell = new Number(i,row, x.doubleValue(),floatFormat);
						sheet.addCell(cell);		
						break;				
					}
					case Types.DATE:
					case Types.TIME:
					case Types.TIMESTAMP:
					case Types.LONGVARCHAR:
					case Types.CHAR:
					case Types.VARCHAR:{
						// Dates, times and text are written as labels using the field's string
						// form.
						Label label = new Label(i,row, df.getStringValue());
						sheet.addCell(label);
						break;		
					}
					case Types.BOOLEAN: {
						Object b = df.getObjectValue();
						if (b instanceof Boolean)
							sheet.addCell(new jxl.write.Boolean(i,row, ((Boolean)b).booleanValue()));
						else
							sheet.addCell(new Label(i,row, null));
						break;
					}
					case Types.OTHER: {
						Label label = new Label(i,row, null);
						sheet.addCell(label);
						break;			
					}						
					case Types.CLOB:
					default: {
						Label label = new Label(i,row, null);
						sheet.addCell(label);
						break;
					}			
					
				}
			} catch (RowsExceededException e) {
				e.printStackTrace();
			} catch (WriteException e) {
				e.printStackTrace();
			}
		}
	}
	
}
