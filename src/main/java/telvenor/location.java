/*
 * Holds one location, ten exit fields that hold other locations' numbers, and its own input and
 * display code blocks.
 */
package telvenor;

/*
  IAGE IDE - A location and its exits
 */

public class location {
    
    public long ID = 0;
    public String Name = "";
    public String ImagePath = "";
    public String Description = "";
    public boolean IsDark = false;
    public String CustomProperties = "";
    /**
     * In the example game, location 1 has N = 2 and location 2 has S = 1.
     */
    public long N = 0;
    public long S = 0;
    public long E = 0;
    public long W = 0;
    public long U = 0;
    public long D = 0;
    public long NE = 0;
    public long NW = 0;
    public long SE = 0;
    public long SW = 0;
    public iagecode OnInput = new iagecode();
    public iagecode OnDisplay = new iagecode();

}
