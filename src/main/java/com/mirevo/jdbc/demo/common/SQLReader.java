package com.mirevo.jdbc.demo.common;

import com.mirevo.jdbc.obj.JCollection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQLReader
{
	public SQLReader ()
	{
	}

	public static JCollection execSQL(String jdbcClass, String url, String sql)
	{
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		int colSize = 0;
		//get JDBC Driver Class
		try
		{
			// Loading the class lets the driver register itself. A failure is only printed, and
			// execution goes on.
			Class.forName(jdbcClass).newInstance();
		}
		catch (Exception e)
		{
			System.out.println("class not found");
		}
		//create a JDBC connection
		try
		{
			// Only the URL is passed, so any credentials have to be part of it.
			con = DriverManager.getConnection(url);
		}
		catch (SQLException e)
		{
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
			System.out.println("execute fail");
			return null;
		}
		//get column size of the resultset
		try
		{
			colSize = rs.getMetaData().getColumnCount();
		}
		catch (Exception e)
		{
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
			System.out.println("close error");
		}
		return collection;
	}
}
