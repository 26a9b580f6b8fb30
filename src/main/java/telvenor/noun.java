package telvenor;

/*
  IAGE IDE - A noun
 */

public class noun {
    
    public long ID = 0;
    public String Text = "";

}
