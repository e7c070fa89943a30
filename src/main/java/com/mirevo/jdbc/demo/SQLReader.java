package com.mirevo.jdbc.demo;

import com.mirevo.jdbc.obj.JCollection;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQLReader
{
	public SQLReader ()
	{
	}

	public static JCollection execSQL(String jdbcClass, String url, String user, String password, String sql)
	{
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		int colSize = 0;
		//get JDBC Driver Class
		try
		{
			Driver d = (Driver) Class.forName(jdbcClass).newInstance();
			// The driver is registered explicitly, beyond any self-registration done when the
			// class loads.
			DriverManager.registerDriver(d);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("class not found");
			// Each setup failure returns null, so callers get null rather than an empty
			// collection.
			return null;
		}
		//create a JDBC connection
		try
		{
			con = DriverManager.getConnection(url, user, password);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			System.out.println("connection fail");
			return null;
		}
		//run SQL
		try
		{
			stmt = con.createStatement();
			rs = stmt.executeQuery(sql);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			System.out.println("execute fail");
			return null;
		}
		//get column size of the resultset
		try
		{
			// If the count cannot be read, colSize stays 0 and each cached row holds no values.
			colSize = rs.getMetaData().getColumnCount();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("get column size error");
		}
		// The constructor reads all rows before rs, the statement and the connection are closed
		// below.
		SQLCollection collection = new SQLCollection(stmt, rs, colSize);
		//close the resultset, the collection has already cached the data
		try
		{
			rs.close();
			stmt.close();
			con.close();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			System.out.println("close error");
		}
		return collection;
	}
}
