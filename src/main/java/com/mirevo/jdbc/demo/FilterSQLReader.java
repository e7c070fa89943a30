package com.mirevo.jdbc.demo;

import com.mirevo.jdbc.obj.JCollection;
import com.mirevo.jdbc.obj.TableFilterImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class FilterSQLReader extends TableFilterImpl {
    /**
     * Names are in slot order, matching the Products getters: ID 0, name 1, type ID 2, category 3,
     * price 4.
     */
    private String[] myRealNames=new String[]{"Product ID","Product Name","Product Type ID","Category","Price"};
	public FilterSQLReader (){
		super.realNames = myRealNames;
		
	}
	public JCollection execSQL(String jdbcClass, String url, String sql)
	{
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		int colSize = 0;
		int[] newIdxMap=null;
		try
		{
			//get JDBC Driver Class
			Class.forName(jdbcClass).newInstance();
		}
		catch (Exception e)
		{
			System.out.println("class not found");
		}
		//create a JDBC connection
		try
		{
			con = DriverManager.getConnection(url);
			// refreshSQL runs only when getConnection succeeds.
			sql = refreshSQL(sql);
		}
		catch (SQLException e)
		{
			System.out.println("connection fail");
			return null;
		}
		//run SQL
		try
		{
			System.out.println("********SQL= " + sql);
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
		    ResultSetMetaData metaData= rs.getMetaData();

            if (metaData != null)
            {
                colSize = metaData.getColumnCount();
                // newIdxMap stays null if metadata is missing or this block throws. The collection
                // then copies up to the first five of the colSize columns in order.
                newIdxMap=getSelColIndex(metaData);
            }
			else
			{
				System.err.println("Fail get MetaData!!!");
			}


		}
		catch (Exception e)
		{
			System.out.println("get column size error");
		}
        // The constructor reads every row, so rs, the statement and the connection can be closed
        // right after.
        FilterSQLCollection collection = new FilterSQLCollection(stmt, rs, colSize,newIdxMap);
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
