/*
 * Holds one non-player character as plain public fields that start at zero, empty or false, and
 * each event code block gets its own empty line list.
 */
package telvenor;

/*
  IAGE IDE - A character (NPC) in the game
 */

public class character {
    
    public long ID = 0;
    public String Name = "";
    public long CurrentLocation = 0;
    public String Description = "";
    /**
     * Free text, such as mood=grumpy in the example game.
     */
    public String CustomProperties = "";
    public long NounID = 0;
    public long TimerInterval = 0;
    public String DefaultExamine = "";
    public long HitPoints = 0;
    public long DamageIndicator = 0;
    public boolean AutoAttack = false;
    public boolean AttackWhenAttacked = false;
    public long Money = 0;
    public iagecode OnTimer = new iagecode();
    public iagecode OnTalk = new iagecode();
    public iagecode OnAction = new iagecode();

}
