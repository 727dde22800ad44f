package org.pelvera.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.pelvera.openeas.api.DataObject;
import org.pelvera.openeas.api.DataSet;
import org.pelvera.openeas.api.Session;
import org.pelvera.util.ESSimpleDataTuple;

/** Data set over the result set of a query. */
public class ESDBDataSet implements DataSet{
    ResultSet rs_=null;
    Session session_=null;
    Connection c_=null;
    String dsource_=null;
    Statement st_=null;

    /** True when the result set stands on a row not yet returned. */
    boolean onRow_=false;

    /** Number of the last row moved to, counted from 1. */
    int row_=0;

    /** Lower boundary of active interval. */
    int low_=1;

    /** Higher boundary of active interval, or -1 for none. */
    int high_=-1;

    /** Constructor. The connection is handed back to the session on close(). */
    public ESDBDataSet(ResultSet rs,Session s,Connection c,String dsource,Statement st){
	rs_=rs;
	session_=s;
	c_=c;
	dsource_=dsource;
	st_=st;
    }

    /** Nothing to do: the result set is open already. */
    public void open() throws SQLException{
    }

    public void close() throws SQLException{
	try{
	    rs_.close();
	    st_.close();
	}
	finally{
	    session_.closeConnection(c_,dsource_);
	}
    }

    public boolean next() throws SQLException{
	return dataAvailable();
    }

    public boolean dataAvailable() throws SQLException{
	// Moves on until a row at or past low_ is reached, stopping at high_.
	while(!onRow_ && (high_<0 || row_<high_) && rs_.next()) onRow_= ++row_>=low_;
	return onRow_;
    }

    public DataObject getTuple() throws SQLException{
	if(!dataAvailable()) return null;

	ResultSetMetaData md=rs_.getMetaData();
	ESSimpleDataTuple dt=new ESSimpleDataTuple();
	for(int i=1;i<=md.getColumnCount();i++){
	    String val=rs_.getString(i);
	    if(val!=null) dt.put(md.getColumnLabel(i),val);
	}
	onRow_=false;

	return dt;
    }

    /** A result set is read once. */
    public boolean isTransient(){
	return true;
    }

    /** Keeps the rows low..high, counted from 1 and inclusive. */
    public void setBoundaries(int low,int high) throws SQLException{
	low_=low;
	high_=high;
    }
}
