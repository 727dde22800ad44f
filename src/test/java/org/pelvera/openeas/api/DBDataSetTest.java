/*
 * Checks a query-backed data set against an in-memory H2 table of four rows, one with a null name.
 * Each test builds the data set on a session whose default source is this database, and sessions()
 * counts open connections: one more while the data set is live, back to one after close() or a
 * failed query.
 */
package org.pelvera.openeas.api;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DBDataSetTest{
    static final String URL="jdbc:h2:mem:test";

    Connection admin_;
    Session session_;

    @Before
    public void setUp() throws SQLException{
	admin_=DriverManager.getConnection(URL);
	admin_.createStatement().execute("CREATE TABLE T(ID INT, NAME VARCHAR);"
	    +"INSERT INTO T VALUES (1,'a'),(2,NULL),(3,'c'),(4,'d')");
	Properties p=new Properties();
	p.setProperty("default",URL);
	session_=new Session(p);
    }

    @After
    public void tearDown() throws SQLException{
	admin_.close();
    }

    /**
     * The admin connection is one of the counted sessions, so 2 means the data set still holds its
     * own connection.
     */
    int sessions() throws SQLException{
	ResultSet rs=admin_.createStatement()
	    .executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
	rs.next();
	return rs.getInt(1);
    }

    List<String> read(DataSet ds) throws SQLException{
	List<String> rows=new ArrayList<String>();
	ds.open();
	while(ds.next()){
	    DataObject o=ds.getTuple();
	    // A null NAME concatenates as the text null, which gives row 2 as 2:null.
	    rows.add(o.get("ID")+":"+o.get("NAME"));
	}
	assertNull(ds.getTuple());
	ds.close();
	return rows;
    }

    @Test
    public void readsRowsAndHandsConnectionBack() throws SQLException{
	DBDataSet ds=new DBDataSet(session_,"SELECT ID, NAME FROM T ORDER BY ID");
	assertEquals(2,sessions());
	assertEquals(List.of("1:a","2:null","3:c","4:d"),read(ds));
	assertEquals(1,sessions());
    }

    @Test
    public void boundariesKeepRowsLowToHigh() throws SQLException{
	DBDataSet ds=new DBDataSet(session_,"SELECT * FROM T ORDER BY ID","default");
	ds.setBoundaries(2,3);
	assertEquals(List.of("2:null","3:c"),read(ds));
    }

    @Test
    public void queryErrorIsSQLExceptionAndHandsConnectionBack() throws SQLException{
	assertThrows(SQLException.class,()->new DBDataSet(session_,"SELECT NOPE FROM T"));
	assertEquals(1,sessions());
    }
}
