package telvenor;

/*
  IAGE IDE - A adverb
 */

public class adverb {
    
    public long ID = 0;
    public String Text = "";

}
