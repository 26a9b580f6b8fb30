package telvenor;

/*
  IAGE IDE - A message
 */

public class message {
    
    public long ID = 0;
    public String Text = "";

}
