package telvenor;

/*
  IAGE IDE - A verb
 */

public class verb {
    
    public long ID = 0;
    public String Text = "";

}
