/*
 * Stand-in for com.hxtt.sql.access.AccessDriver, the commercial Access JDBC driver that ClientBase
 * loads on Linux (not served by any registry). It accepts jdbc:access:///PATH and hands the
 * connection on to UCanAccess: PATH itself, or PATH.mdb when PATH has no extension; a missing file
 * becomes a new empty Access 2000 database. As in Access SQL and the commercial driver, INTEGER in a
 * CREATE TABLE is a 4-byte Long Integer: the connection handed on gives UCanAccess LONG in its place
 * (UCanAccess alone makes it the 2-byte Access Integer).
 */
package com.hxtt.sql.access;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class AccessDriver implements Driver {

	private static final String PREFIX = "jdbc:access:///";

	static {
		try {
			DriverManager.registerDriver(new AccessDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		String path = url.substring(PREFIX.length());
		if (new File(path).getName().indexOf('.') == -1) path += ".mdb";
		String target = "jdbc:ucanaccess://" + path;
		if (!new File(path).exists()) target += ";newdatabaseversion=V2000";
		Properties p = new Properties();
		if (info != null) p.putAll(info);
		return (Connection) longIntegers(DriverManager.getConnection(target, p), Connection.class);
	}

	/** Hands each call on to target, with LONG for INTEGER in CREATE TABLE; statements made are wrapped too. */
	private static Object longIntegers(final Object target, Class type) {
		return Proxy.newProxyInstance(AccessDriver.class.getClassLoader(), new Class[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				if (args != null && args.length > 0 && args[0] instanceof String && ((String) args[0]).trim().toLowerCase().startsWith("create table"))
					args[0] = ((String) args[0]).replaceAll("(?i)\\bINTEGER\\b", "LONG");
				try {
					Object r = m.invoke(target, args);
					return m.getName().equals("createStatement") ? longIntegers(r, Statement.class) : r;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		});
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
