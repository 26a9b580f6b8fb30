package telvenor;

/*
  IAGE IDE - The event code run after each player input
 */

public class runafterinput {
    
    public iagecode code = new iagecode();

}
