package com.mirevo.jdbc.demo.common;

import java.math.BigDecimal;

public class RecordResult{
	/**
	 * Values are in result-column order. Getters take a 1-based index like JDBC, so index 1 reads
	 * objs[0].
	 */
	Object[] objs;
	
	public RecordResult(int size) {
		objs = new Object[size];
	}
	public int getInt(int empno){
		try {
            // Another Number is converted and kept as it is. Any other value is parsed as a String,
            // and the result replaces it, so later calls skip parsing. Null or non-numeric text
            // throws from the fallback.
            return   ((Integer)objs[empno - 1]).intValue();
        } catch (Exception ex) {
              if (objs[empno - 1] instanceof Number) return ((Number) objs[empno - 1]).intValue();
              objs[empno - 1]=new Integer((String) objs[empno - 1]);
              return   ((Integer)objs[empno - 1]).intValue();
        }
	}

	public String getString(int empno) {
       // This is a cast only; a non-String value throws ClassCastException.
       return (String) objs[empno - 1]; 
	}
	public boolean getBoolean(int empno){
        try {
            return    ((Boolean)objs[empno - 1]).booleanValue();
        } catch (Exception ex) {
              // Boolean(String) gives true only for "true", ignoring case. Any other text,
              // including null, gives false.
              objs[empno - 1]=new Boolean((String) objs[empno - 1]);
              return    ((Boolean)objs[empno - 1]).booleanValue();
        }

	}
	public byte getByte(int empno) {
        try {
            return   ((Byte)objs[empno - 1]).byteValue();
        } catch (Exception ex) {
              if (objs[empno - 1] instanceof Number) return ((Number) objs[empno - 1]).byteValue();
              // Text outside -128..127 throws NumberFormatException.
              objs[empno - 1]=new Byte((String) objs[empno - 1]);
              return   ((Byte)objs[empno - 1]).byteValue();
        }
	}
	public float getFloat(int empno) {
        try {
            return   ((Float)objs[empno - 1]).floatValue();
        } catch (Exception ex) {
              if (objs[empno - 1] instanceof Number) return ((Number) objs[empno - 1]).floatValue();
              objs[empno - 1]=new Float((String) objs[empno - 1]);
              return   ((Float)objs[empno - 1]).floatValue();
        }

	}
	public long getLong(int empno) {
        try {
            return   ((Long)objs[empno - 1]).longValue();
        } catch (Exception ex) {
              if (objs[empno - 1] instanceof Number) return ((Number) objs[empno - 1]).longValue();
              objs[empno - 1]=new Long((String) objs[empno - 1]);
              return   ((Long)objs[empno - 1]).longValue();
        }

	}
	public BigDecimal getBigDecimal(int empno){
        try {
               // A null value returns null, since the cast does not throw.
               return   (BigDecimal)objs[empno - 1];
            } catch (Exception ex) {
            // Unlike the other getters, the parsed value is not stored back.
            if (objs[empno - 1] instanceof Number) return new BigDecimal(objs[empno - 1].toString());
            return new BigDecimal((String) objs[empno - 1]);
            }
	}
	public short getShort(int empno) {
        try {
            return   ((Short)objs[empno - 1]).shortValue();
        } catch (Exception ex) {
              if (objs[empno - 1] instanceof Number) return ((Number) objs[empno - 1]).shortValue();
              objs[empno - 1]=new Short((String) objs[empno - 1]);
              return   ((Short)objs[empno - 1]).shortValue();
        }
	}
	public double getDouble(int empno) {
		try {
            return   ((Double)objs[empno - 1]).doubleValue();
        } catch (Exception ex) {
              if (objs[empno - 1] instanceof Number) return ((Number) objs[empno - 1]).doubleValue();
              objs[empno - 1]=new Double((String) objs[empno - 1]);
              return   ((Double)objs[empno - 1]).doubleValue();
        }
	}
}
