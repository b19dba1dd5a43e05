/*
 * Stand-in for com.edb.util.PGobject of the EnterpriseDB JDBC driver, which no package registry
 * serves. It carries what DataMapper4EDB reads of a value of a user-defined type: its type name
 * and its text.
 */
package com.edb.util;

public class PGobject {

	private String type;
	private String value;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
