import java.util.Properties;

import org.pelvera.openeas.api.DBDataSet;
import org.pelvera.openeas.api.Session;

/** Example. Runs a query on a JDBC URL and prints each tuple: Example url query */
public class Example{
    public static void main(String[] args) throws Exception{
	Properties p=new Properties();
	p.setProperty("default",args[0]);
	DBDataSet ds=new DBDataSet(new Session(p),args[1]);
	ds.open();
	while(ds.next()) System.out.println(ds.getTuple());
	ds.close();
    }
}
