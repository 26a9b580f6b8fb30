package telvenor;

/*
  IAGE IDE - A named module of game code
 */

public class codemodule {
    
    public long ID = 0;
    public String Name = "";
    public iagecode Code = new iagecode();

}
