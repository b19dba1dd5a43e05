package it.pf.base;

import static org.junit.jupiter.api.Assertions.*;

import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;

import java.sql.Types;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObjectBeanTest {

	@Test
	void xmlBecomesTreeOfBeansInDocumentOrder() throws Exception {
		ObjectBean root = ObjectBean.fromXMLString(
				"<CONFIG><PARAMETERS><PARAMETER name=\"DB\" value=\"H2\"/><PARAMETER name=\"timeout\" value=\"5\"/></PARAMETERS>"
				+ "<NOTE> testo <B/>finale </NOTE></CONFIG>");
		assertEquals("CONFIG", root.get_name());
		ObjectBean db = root.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "DB");
		assertEquals("H2", db.getAttributeValueAsString("value"));
		assertEquals("5", root.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "timeout").getAttributeValueAsString("value"));
		assertNull(root.getFilteredAttribute("CONFIG:PARAMETERS:PARAMETER", "name", "manca"));
		List params = ((ObjectBean) root.getAttributeValue("PARAMETERS")).getAttributesAsList("PARAMETER");
		assertEquals(2, params.size());
		assertEquals("testo finale", ((ObjectBean) root.getAttributeValue("NOTE")).get_content());
		// a path or a filter that meets a text, a nested bean or a row is no match
		assertNull(root.getFilteredAttribute("CONFIG:PARAMETERS", "PARAMETER", "x"));
		ObjectBean params2 = (ObjectBean) root.getAttributeValue("PARAMETERS");
		params2.setAttribute("DB", "testo");
		assertNull(root.getFilteredAttribute("CONFIG:PARAMETERS:DB", "name", "DB"));

		// the columns of each row go under the path of the row
		ObjectBean rows = new ObjectBean("ROWS");
		DataRow r = new DataRow();
		r.addColumn(0, new DataField("ID", Types.INTEGER, 7));
		rows.setAttribute("R", r);
		rows.setAttribute("ID", "id del bean");
		java.util.Properties pr = rows.getAttributesAsProperties();
		assertEquals("7", pr.getProperty("ROWS.ROW.ID"));
		assertEquals("id del bean", pr.getProperty("ROWS.ID"));
	}

	@Test
	void paginatorCountsPagesWithNewPageSize() {
		Paginator p = new Paginator();
		for (int i = 1; i <= 10; i++) p.addRow("r" + i);
		p.setPageSize(3);
		// page 4 holds r10 alone; the count of size 10 (one page) would give page 1
		assertEquals(1, p.getPage("LAST").get_size());
		assertEquals(3, p.getPage("PREVIOUS").get_size());
		assertEquals(1, p.getPage("NEXT").get_size());
	}
}
