package org.pelvera.openeas.api;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.pelvera.util.ESSimpleDataTuple;

/** Class is used to expose a vector as a data set. */
public class VectorDataSet implements DataSet{
    /** Object type of the elements of the vector is a dataobject. */
    public static final int DATATUPLE = 0;
    /** Object types of the elements of the vector are values. */
    public static final int VALUE = 1;
    /** Object types of the elements of the vector are hashtables. */
    public static final int HASHTABLE = 2;
    
    /** Source vector. */
    Vector data_=null;

    /** Transient flag. */
    boolean transient_=true;

    /** Enumerator for the iteration. */
    ListIterator enum_=null;

    /** Type of object in forming the dataset. */
    int type_=DATATUPLE;

    /** Lower boundary of active interval. */
    int low_=0;

    /** Higher boundary of active interval. */
    int high_=-1;

    /** Constructor. The Vector can only contain objects of the defined
	type */
    public VectorDataSet(int type, Vector v){
	data_=v;
	type_=type;
    }

    /** Constructor. Creates the dataset based on a vector of dataobjects. */
    public VectorDataSet(Vector v){
	this(DATATUPLE,v);
    }

    /** Returns the internal vector or a new one. */
    public Vector getVector(){
	if(data_==null) data_=new Vector();

	return data_;
    }

    public boolean next() throws SQLException{
	// This does not advance. Only getTuple() moves the iterator, so repeated calls without
	// getTuple() keep returning true.
	return dataAvailable();
    }

    public boolean dataAvailable() throws SQLException{
	// This is false before open() and after close().
	return (enum_!=null && enum_.hasNext());
    }

    public DataObject getTuple() throws SQLException{
	if(!dataAvailable()) return null;

	if(type_==DATATUPLE) return (DataObject)enum_.next();
	
	if(type_==HASHTABLE) return new HashDataObject((Hashtable)enum_.next());

	// Any type other than DATATUPLE and HASHTABLE becomes a one-field tuple under the key "value".
	ESSimpleDataTuple dt=new ESSimpleDataTuple();
	dt.put("value",enum_.next().toString());

	return dt;
    }

    public void open() throws SQLException{
	if(data_!=null) enum_=data_.listIterator();
    }

    public void close() throws SQLException{
	enum_=null;
    }

    public boolean isTransient(){
	return transient_;
    }

    public void setTransient(boolean trans){
	transient_=trans;
    }

    /** Restricts the iteration to the elements low..high, counted from 1. */
    public void setBoundaries(int low,int high) throws SQLException{
	if(data_==null) return;

	List lst;

	try{
	    // Bounds are 1-based and inclusive: low=2, high=4 takes indexes 1 to 3, three elements.
	    // The sublist is a view of data_.
	    lst=data_.subList(low-1,high);
	}
	catch(IndexOutOfBoundsException e){
	    throw new SQLException(e.getMessage());
	}

	// This replaces the iterator directly, and a later open() resets iteration to the whole
	// vector.
	enum_ = lst.listIterator();
    }
}
