/*
 * Wraps one row's column values and reads them back by 1-based index, as JDBC does. Each numeric
 * getter first casts to its own wrapper type; on failure it converts another Number, or else
 * parses the value as a String and stores the parsed wrapper back in the slot, so the stored types
 * change as the row is read.
 */
package com.mirevo.jdbc.demo.common;

import java.math.BigDecimal;

public class RecordResult{
	/**
	 * Slot columnIndex-1 holds column columnIndex; an index of 0 or past the size throws
	 * ArrayIndexOutOfBoundsException from every getter.
	 */
	Object[] objs;
	
	public RecordResult(int size) {
		objs = new Object[size];
	}
	public int getInt(int columnIndex){
		try {
            // Another Number is converted and kept as it is. Any other value is parsed as a String,
            // and the result replaces it, so later calls skip parsing. Null or non-numeric text
            // throws from the fallback.
            return   ((Integer)objs[columnIndex - 1]).intValue();
        } catch (Exception ex) {
              if (objs[columnIndex - 1] instanceof Number) return ((Number) objs[columnIndex - 1]).intValue();
              objs[columnIndex - 1]=new Integer((String) objs[columnIndex - 1]);
              return   ((Integer)objs[columnIndex - 1]).intValue();
        }
	}

	/**
	 * Only a cast: a non-String value throws ClassCastException, and null comes back as null.
	 */
	public String getString(int columnIndex) {
       return (String) objs[columnIndex - 1]; 
	}
	public boolean getBoolean(int columnIndex){
        try {
            return    ((Boolean)objs[columnIndex - 1]).booleanValue();
        } catch (Exception ex) {
              // Parsing gives true only for "true" in any letter case; other text and null become
              // false, and that Boolean is stored.
              objs[columnIndex - 1]=new Boolean((String) objs[columnIndex - 1]);
              return    ((Boolean)objs[columnIndex - 1]).booleanValue();
        }

	}
	public byte getByte(int columnIndex) {
        try {
            return   ((Byte)objs[columnIndex - 1]).byteValue();
        } catch (Exception ex) {
              if (objs[columnIndex - 1] instanceof Number) return ((Number) objs[columnIndex - 1]).byteValue();
              // Parsing checks range, so text like "300" throws NumberFormatException, while a
              // Number above 127 is narrowed by byteValue and wraps, e.g. 300 gives 44.
              objs[columnIndex - 1]=new Byte((String) objs[columnIndex - 1]);
              return   ((Byte)objs[columnIndex - 1]).byteValue();
        }
	}
	public float getFloat(int columnIndex) {
        try {
            return   ((Float)objs[columnIndex - 1]).floatValue();
        } catch (Exception ex) {
              if (objs[columnIndex - 1] instanceof Number) return ((Number) objs[columnIndex - 1]).floatValue();
              objs[columnIndex - 1]=new Float((String) objs[columnIndex - 1]);
              return   ((Float)objs[columnIndex - 1]).floatValue();
        }

	}
	public long getLong(int columnIndex) {
        try {
            return   ((Long)objs[columnIndex - 1]).longValue();
        } catch (Exception ex) {
              if (objs[columnIndex - 1] instanceof Number) return ((Number) objs[columnIndex - 1]).longValue();
              objs[columnIndex - 1]=new Long((String) objs[columnIndex - 1]);
              return   ((Long)objs[columnIndex - 1]).longValue();
        }

	}
	public BigDecimal getBigDecimal(int columnIndex){
        try {
               return   (BigDecimal)objs[columnIndex - 1];
            } catch (Exception ex) {
            // Unlike the other getters, the converted value is not stored back, so each call
            // converts again; a Number goes through toString, so a Double 0.1 gives exactly 0.1.
            if (objs[columnIndex - 1] instanceof Number) return new BigDecimal(objs[columnIndex - 1].toString());
            return new BigDecimal((String) objs[columnIndex - 1]);
            }
	}
	public short getShort(int columnIndex) {
        try {
            return   ((Short)objs[columnIndex - 1]).shortValue();
        } catch (Exception ex) {
              if (objs[columnIndex - 1] instanceof Number) return ((Number) objs[columnIndex - 1]).shortValue();
              objs[columnIndex - 1]=new Short((String) objs[columnIndex - 1]);
              return   ((Short)objs[columnIndex - 1]).shortValue();
        }
	}
	public double getDouble(int columnIndex) {
		try {
            return   ((Double)objs[columnIndex - 1]).doubleValue();
        } catch (Exception ex) {
              if (objs[columnIndex - 1] instanceof Number) return ((Number) objs[columnIndex - 1]).doubleValue();
              objs[columnIndex - 1]=new Double((String) objs[columnIndex - 1]);
              return   ((Double)objs[columnIndex - 1]).doubleValue();
        }
	}
}
