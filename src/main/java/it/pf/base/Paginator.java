/*
 * Pages through an in-memory list of rows and returns each page as an ObjectBean named by ROWS,
 * with every row on that page passed to setAttribute under the ROW name. addRow and setPageSize
 * recompute the cached page count in _pages. getPage(String) moves the _currpage cursor against
 * that cache and wraps at either end only when rotate is on. Rows can only be added, and each add
 * puts the cursor back on page one.
 */
package it.pf.base;

import java.io.Serializable;
import java.util.Vector;

/**
 * Object to manage paginations
 * 
 */

public class Paginator implements Serializable
{
	private static final long serialVersionUID = 1L;
	private Vector _rows = null;
	private int _size = 0;
	private boolean rotate ;
	private int _pages = 0;

	private int _currpage = 0;
	private String ROWS = "ROWS";
	private String ROW = "ROW";

	public Paginator()
	{
		_rows = new Vector();
		_size = 10;
	}

	public Paginator(String beanname, String attrname, int size)
	{
		ROWS = beanname;
		ROW = attrname;
		_rows = new Vector();
		_size = size;
	}

	public Paginator(String beanname, String attrname)
	{
		ROWS = beanname;
		ROW = attrname;
		_rows = new Vector();
		_size = 10;
	}

	public void addRow(Object row)
	{
		// Null rows are ignored, so neither the row count nor the cursor changes.
		if (row == null)
			return;

		_rows.addElement(row);
		_pages = pages();
		_currpage = 1;
	}

	public int getPageSize()
	{
		return _size;
	}

	public void setPageSize(int size)
	{
		// A size below 1 is ignored, which keeps the division in pages() from ever using zero.
		if (size < 1)
			return;
		_size = size;
		_pages = pages();
	}

	public int rows()
	{
		return _rows.size();
	}

	public int pages()
	{
		// This is ceiling division. For example, 25 rows at size 10 give (25 - 1) / 10 + 1 = 3
		// pages, and exactly 20 rows give 2.
		if (_rows.size() == 0)
			return 0;
		else
			return (_rows.size() - 1) / _size + 1;
	}

	public ObjectBean getPage(String direction)
	{
		// An unknown direction leaves the cursor where it is and returns the current page. With no
		// rows, _pages is 0, so every direction ends on a page outside 1..0 and gets an empty
		// bean.
		if (direction.equalsIgnoreCase("NEXT"))
		{
			if (_currpage < _pages)
				_currpage++;
			else if (rotate)
				_currpage = 1;
		}
		else if (direction.equalsIgnoreCase("PREVIOUS"))
		{
			if (_currpage == 1)
			{
				if (rotate)
				{
					_currpage = _pages;
				}
			}
			else
			{
				_currpage--;
			}

		}
 
		else if (direction.equalsIgnoreCase("FIRST"))
		{
			_currpage = 1;
		}
		else if (direction.equalsIgnoreCase("LAST"))
		{
			_currpage = _pages;
		}

		return this.getPage(_currpage);
	}

	public ObjectBean getPage(int page)
	{

		ObjectBean rows = null;

		rows = new ObjectBean(ROWS);

		// Out-of-range pages, including page 0 before any row is added, return the empty bean
		// rather than failing.
		if (page < 1 || page > pages())
			return rows;

		// For example, page 3 of 25 rows at size 10 spans indexes 20 up to 30, clipped to 25, so
		// it holds five rows.
		int startRow = (page - 1) * _size;
		int endRow = page * _size;

		if (endRow > _rows.size())
			endRow = _rows.size();

		for (int i = startRow; i < endRow; i++)
		{
			Object objectRow = _rows.elementAt(i);
			rows.setAttribute(ROW, objectRow);
		}

		return rows;
	}

	public ObjectBean getAll()
	{

		ObjectBean rows = null;
		rows = new ObjectBean(ROWS);

		for (int i = 0; i < _rows.size(); i++)
		{
			Object objectRow = _rows.elementAt(i);
			rows.setAttribute(ROW, objectRow);
		}
		return rows;
	}

	public boolean isRotate()
	{
		return rotate;
	}

	public void setRotate(boolean rotate)
	{
		this.rotate = rotate;
	}
	
	
	
}
