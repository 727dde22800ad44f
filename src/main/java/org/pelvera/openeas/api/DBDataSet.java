package org.pelvera.openeas.api;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.pelvera.db.ESDBDataSet;

/** Class is used to represent the result of a query in a data source
 * as a Data Set. */
public class DBDataSet implements DataSet{
    /** Internal DataSet */
    ESDBDataSet ds_=null;

    /** Constructor. Creates the dataset based on the given query from
        the given datasource. On failure the connection is closed and
        the error is rethrown as a SQLException. */
    public DBDataSet(Session s,String query,String dsource) throws SQLException{
	Connection c=null;

	try{
	    // The connection is kept in c so the failure paths below can hand it back to the session.
	    c = s.getConnection(dsource);
	    Statement st=c.createStatement();
	    ResultSet rs = st.executeQuery(query);

	    ds_=new ESDBDataSet(rs,s.getSession(),
				c,
				dsource,st);
	}
	catch(SQLException sqle){
	    if(c!=null){
		try{
		    // Errors while closing are swallowed so that the original query error is the one
		    // rethrown.
		    s.closeConnection(c,dsource);
		}
		catch(Exception e){
		}
	    }
	    ds_=null;
	    throw sqle;
	}
	catch(Exception e){
	    if(c!=null){
		try{
		    s.closeConnection(c,dsource);
		}
		catch(Exception ex){
		}
	    }
	    ds_=null;
	    // Other failures are wrapped so callers only ever see SQLException, and only the message
	    // is carried over.
	    throw new SQLException(e.getMessage());
	}
    }

    /** Constructor. Creates the dataset based on the given query with
	a null datasource.*/
    public DBDataSet(Session s, String query) throws SQLException{
	this(s,query,null);
    }

    public void close() throws SQLException{
	if(ds_!=null) ds_.close();
    }

    public boolean dataAvailable() throws SQLException{
	// With no internal dataset, every accessor behaves as an empty, non-transient set.
	if(ds_==null) return false;
	
	return ds_.dataAvailable();
    }

    public DataObject getTuple() throws SQLException{
	if(ds_==null) return null;
	
	return ds_.getTuple();
    }

    public boolean isTransient(){
	if(ds_==null) return false;

	return ds_.isTransient();
    }

    public boolean next() throws SQLException{
	if(ds_==null) return false;

	return ds_.next();
    }

    public void open() throws SQLException{
	if(ds_!=null) ds_.open();
    }

    public void setBoundaries(int low,int high) throws SQLException{
	if(ds_!=null) ds_.setBoundaries(low,high);
    }
}
