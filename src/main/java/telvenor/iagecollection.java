package telvenor;

import java.util.Vector;

/*
  IAGE IDE - A collection of IAGE objects, indexed from 1
 */

public class iagecollection {
    
    public Vector items = new Vector(); // the objects held, stored from index 0
    
    // ADD AN OBJECT TO THE END OF THE COLLECTION
    public void add(Object o) {
        
        items.addElement(o);
        
    }
    
    // RETURN THE OBJECT AT POSITION I (THE FIRST OBJECT IS AT 1)
    public Object get(int i) {
        
        return items.elementAt(i - 1);
        
    }
    
    // RETURN THE NUMBER OF OBJECTS IN THE COLLECTION
    public int getCount() {
        
        return items.size();
        
    }

}
