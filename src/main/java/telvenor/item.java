/*
 * Holds one item as plain public fields starting at zero, false or empty, and its single block of
 * action code is its own empty line list.
 */
package telvenor;

/*
  IAGE IDE - An item (object) in the game
 */

public class item {
    
    public long ID = 0;
    public String Name = "";
    public long CurrentLocation = 0;
    public long Weight = 0;
    public String Description = "";
    public String CustomProperties = "";
    public String UserBooleans = "";
    public long NounID = 0;
    /**
     * After the example game is opened, this is true for its one item.
     */
    public boolean IsLightSource = false;
    public boolean IsLit = false;
    public boolean IsWorn = false;
    public boolean IsWeapon = false;
    public boolean Transparent = false;
    public boolean HasSurface = false;
    public boolean CanBeLaidOn = false;
    public boolean CanBeStoodOn = false;
    public boolean CanBeSatOn = false;
    public boolean CanBeGotIn = false;
    public String DefaultExamine = "";
    public boolean IsContainer = false;
    public boolean IsEdible = false;
    public long EdibleHitPoints = 0;
    public boolean IsWearable = false;
    public boolean IsReadable = false;
    public String ReadableText = "";
    public long Size = 0;
    public long DamageIndicator = 0;
    public boolean Invisible = false;
    public boolean IsFixed = false;
    public boolean CanOpenClose = false;
    public boolean OpenCloseState = false;
    public String FixedMessage = "";
    public boolean IsSubItem = false;
    public long SubItemOf = 0;
    /**
     * Like every iagecode, its lines are read from 1, since get(i) reads element i - 1.
     */
    public iagecode OnAction = new iagecode();

}
