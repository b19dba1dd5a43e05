package it.pf.base;

import static org.junit.jupiter.api.Assertions.*;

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
