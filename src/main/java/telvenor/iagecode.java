package telvenor;

/*
  IAGE IDE - The lines of one block of game code, indexed from 1
 */

public class iagecode extends iagecollection {
    
    // RETURN THE LINE OF CODE AT POSITION I (THE FIRST LINE IS AT 1)
    public String get(int i) {
        
        return (String)super.get(i);
        
    }

}
