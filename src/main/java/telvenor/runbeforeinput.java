package telvenor;

/*
  IAGE IDE - The event code run before each player input
 */

public class runbeforeinput {
    
    public iagecode code = new iagecode();

}
