/*
 * Holds the open game's own settings and its six blocks of event code as public fields, all
 * starting at zero, false or empty, so a cleared game has an empty Name and no OnStart lines.
 */
package telvenor;

/*
  IAGE IDE - The game's own properties and event code
 */

public class game {
    
    public long MaxItemsCanCarry = 0;
    public long MaxWeightCanCarry = 0;
    public long MaxSizeCanCarry = 0;
    public long StartingLocation = 0;
    public boolean RepeatDescription = false;
    public boolean ShowAvailableExits = false;
    public boolean AllowPersist = false;
    public boolean SinglePlayerGame = false;
    public int MaxUsers = 0;
    public String IDEPassword = "";
    /**
     * A plain save writes this as its own line of the form Name = LEGEND OF THE CAVE, ended by
     * CRLF.
     */
    public String Name = "";
    public String OverrideSecondaryNouns = "";
    public String MediaBase = "";
    public boolean UsingIAGECombat = false;
    public boolean UsingIAGEMoney = false;
    public boolean WideDisplay = false;
    public boolean RealTimeNPCs = false;
    public boolean PlayersStayDead = false;
    public boolean NPCsStayDead = false;
    public long DefaultHitPoints = 0;
    public long DefaultDamage = 0;
    public long DefaultMoney = 0;
    public long DefaultChanceOfHitting = 0;
    public long ChanceOfHittingIncrementForKill = 0;
    public long DamageIndicatorIncrementForKill = 0;
    public iagecode OnDisplayBanner = new iagecode();
    public iagecode OnAfterInputImmediate = new iagecode();
    public iagecode OnQuit = new iagecode();
    /**
     * Its lines are read from 1, so the example game's first start line is get(1).
     */
    public iagecode OnStart = new iagecode();
    public iagecode OnScore = new iagecode();
    public iagecode OnInitialise = new iagecode();

}
