package telvenor;

/*
  IAGE IDE - The console that reports what the IDE is doing, written to standard output
 */

public class vdu {
    
    // PRINT TEXT ON THE CONSOLE AND STAY ON THE SAME LINE
    public static void print(String text) {
        
        System.out.print(text);
        
    }
    
    // PRINT TEXT ON THE CONSOLE AND END THE LINE
    public static void println(String text) {
        
        System.out.println(text);
        
    }

}
