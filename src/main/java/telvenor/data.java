package telvenor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/*
  IAGE IDE - All static data
 */

public class data {
    
    boolean fileeof = false; // set this to true when the end of the file is reached
    boolean isencrypted = false;
    public static final boolean debugging = true;

    public static mainframe theframe; // reference to the main frame
    
    public static int maxflags = 1000;
    
    // static vars for IP server
    public static int ipport = 1111;
    public static String defaultnewplayername = "<new player>";
    public static boolean canstartenginenow = false; // will be true if the most recently open file loaded without error
    public static int numberofconnections = 0;
    
    // *************** ALL THE STORAGE COLLECTIONS USED FOR IAGE OBJECTS, RUNBEFOREINPUT AND RUNAFTERINPUT CODE ********************
         
    // dictionary collections
    public static int nextplayerID = 1;
    public static iagecollection oadverbs = new iagecollection();
    public static iagecollection overbs = new iagecollection();
    public static iagecollection onouns = new iagecollection(); // all dictionary items
    
    // game object    
    public static game ogame = new game();
    
    // game data
    public static iagecollection olocations = new iagecollection();
    public static iagecollection ocharacters = new iagecollection();
    public static iagecollection oitems = new iagecollection(); // list of all items in the game
    public static iagecollection omodules = new iagecollection();
    public static runafterinput orunafterinput = new runafterinput();
    public static runbeforeinput orunbeforeinput = new runbeforeinput();
    
    // player data
    public static iagecollection oplayers = new iagecollection(); // a list of all the players currently in the game
    
    // string table
    public static iagecollection omessages = new iagecollection();
    
    // status stuff
    public static String openfilename = ""; // full file path of the currently open file in the IDE
    
    // READ A LINE FROM THE CURRENT FILE AND RETURN A STRING OF ITS CONTENTS
    // THIS READS THROUGH UNTIL A CARRIAGE RETURN/LINEFEED ARE DETECTED, THEN
    // STOPS AND RETURNS THE STRING CONTENTS OF WHAT IT FOUND BEFORE THAT
    // READLINE ALSO SETS FILEEOF TO TRUE WHEN THE END OF THE FILE IS REACHED (SO THIS NEEDS CLEARING FIRST!!!)
    private String readline(FileInputStream o) {
        
        final int c13 = 13; // carriage return character CHR(13)
        
        int ccharread = 0; // the last byte read from the file
        ByteArrayOutputStream linebytes = new ByteArrayOutputStream(); // the bytes of the line, decoded as a whole when returned
        
        while (ccharread != -1) { // cycle through till end of file
 
            try {
                
                // record id of character just read
                ccharread = o.read();
                
            }
            catch (Exception e) {
                
                vdu.println("Error reading from file - " + e.getMessage());
                return linebytes.toString(); // return what was read so far
                 
            }
            
            // if carriage return is reached then consume chr(10) and exit after returning the string
            if (ccharread == c13) {
                
                try {
                                        
                    // consume the ASCII 10 on the end of the ASCII 13
                    ccharread = o.read();
                    
                }
                catch (Exception e) {
                    
                    vdu.println("Error reading from file - " + e.getMessage());
                    return linebytes.toString(); // return what was read so far

                }
                
                return linebytes.toString();
                
            }
            
            // if end of file is reached then exit
            if (ccharread == -1) {
                
                // end of file reached
                fileeof = true;
                return linebytes.toString();
                
            }
            
            // append the byte to the line (a character may take more than one byte)
            linebytes.write(ccharread);

        }
        
        // return result
        return linebytes.toString();
        
    }
    
    // WRITE A LINE TO THE CURRENT FILE
    // IF AN ERROR OCCURS THEN USER IS WARNED
    // THIS ROUTINE DOES NOT SUPPORT MULTIPLATFORM LINE ENDINGS
    public void writeline(FileOutputStream o, String text) {
        
        // encode as hex digit pairs when the file is encrypted and then return a string type to a byte array
        if (isencrypted) text = encrypthex(text);
        byte atext[] = text.getBytes();
        
        try {

            o.write(atext); // write back to the file
            
            // always write CR/LF as the line termination
            byte newline[] = new byte[2]; // array of 2 bytes
            newline[0] = 13; // carriage return
            newline[1] = 10; // line feed (which includes a new line character)
            o.write(newline); // write line termination
            
        }
        catch (Exception e) {
          
            // output exception message to log
            e.printStackTrace();
            
            // print message to console
            vdu.println("Error writing to file - " + e.getMessage());
            
        }
        
    }
    
    // WRITE A LINE TO THE CURRENT FILE (UNENCRYPTED)
    // IF AN ERROR OCCURS THEN USER IS WARNED
    // THIS ROUTINE DOES NOT SUPPORT MULTIPLATFORM LINE ENDINGS
    public void writelineunencrypted(FileOutputStream o, String text) {
        
        // convert the string to a byte array
        byte atext[] = text.getBytes();
        
        try {

            o.write(atext); // write back to the file
            
            // always write CR/LF as the line termination
            byte newline[] = new byte[2]; // array of 2 bytes
            newline[0] = 13; // carriage return
            newline[1] = 10; // line feed (which includes a new line character)
            o.write(newline); // write line termination
            
        }
        catch (Exception e) {
          
            // output exception message to log
            e.printStackTrace();
            
            // print message to console
            vdu.println("Error writing to file - " + e.getMessage());
            
        }
        
    }
    
    // write a block of code to the current file
    public void writecode(FileOutputStream o, String lineprefix, iagecode code) {
        
        // iterate line by line, writing these to the file and prefixing it with the prefix
        for (int i = 1; i <= code.getCount(); i ++) {
            
            // write this line
            writeline(o, lineprefix + " = " + code.get(i)); // the code collection is indexed from 1
            
        }
        
    }
        
    // LOAD THE OPEN GAMES OBJECT FILE INFORMATION
    private void loadgame(FileInputStream o) {
        
        String readbuffer = decrypt(readline(o));
        
        // keep reading game file properties until the end keyword or end of file condition is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // compare the buffer against all the game property names
            if (comparebuff(readbuffer, "MaxItemsCanCarry")) ogame.MaxItemsCanCarry = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "MaxWeightCanCarry")) ogame.MaxWeightCanCarry = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "MaxSizeCanCarry")) ogame.MaxSizeCanCarry = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "StartingLocation")) ogame.StartingLocation = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "RepeatDescription")) ogame.RepeatDescription = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "ShowAvailableExits")) ogame.ShowAvailableExits = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "AllowPersist")) ogame.AllowPersist = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "SinglePlayerGame")) ogame.SinglePlayerGame = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "MaxUsers")) ogame.MaxUsers = (int)(getpropvalue_long(readbuffer));
            if (comparebuff(readbuffer, "IDEPassword")) ogame.IDEPassword = getpropvalue_string(readbuffer);
            if (comparebuff(readbuffer, "Name")) ogame.Name = getpropvalue_string(readbuffer);
            if (comparebuff(readbuffer, "OverrideSecondaryNouns")) ogame.OverrideSecondaryNouns = getpropvalue_string(readbuffer);
            if (comparebuff(readbuffer, "MediaBase")) ogame.MediaBase = getpropvalue_string(readbuffer);
            if (comparebuff(readbuffer, "UsingIAGECombat")) ogame.UsingIAGECombat = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "UsingIAGEMoney")) ogame.UsingIAGEMoney = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "WideDisplay")) ogame.WideDisplay = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "RealTimeNPCs")) ogame.RealTimeNPCs = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "PlayersStayDead")) ogame.PlayersStayDead = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "NPCsStayDead")) ogame.NPCsStayDead = getpropvalue_boolean(readbuffer);
            if (comparebuff(readbuffer, "DefaultHitPoints")) ogame.DefaultHitPoints = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "DefaultDamage")) ogame.DefaultDamage = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "DefaultMoney")) ogame.DefaultMoney = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "DefaultChanceOfHitting")) ogame.DefaultChanceOfHitting = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "ChanceOfHittingIncrementForKill")) ogame.ChanceOfHittingIncrementForKill = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "DamageIndicatorIncrementForKill")) ogame.DamageIndicatorIncrementForKill = getpropvalue_long(readbuffer);
            if (comparebuff(readbuffer, "OnDisplayBanner")) ogame.OnDisplayBanner.add(getuntrimmedvalue(readbuffer)); // load a line of code
            if (comparebuff(readbuffer, "OnAfterInputImmediate")) ogame.OnAfterInputImmediate.add(getuntrimmedvalue(readbuffer)); // load a line of code
            if (comparebuff(readbuffer, "OnQuit")) ogame.OnQuit.add(getuntrimmedvalue(readbuffer)); // load a line of code
            if (comparebuff(readbuffer, "OnStart")) ogame.OnStart.add(getuntrimmedvalue(readbuffer)); // load a line of code
            if (comparebuff(readbuffer, "OnScore")) ogame.OnScore.add(getuntrimmedvalue(readbuffer)); // load a line of code
            if (comparebuff(readbuffer, "OnInitialise")) ogame.OnInitialise.add(getuntrimmedvalue(readbuffer)); // load a line of code
            
            // read the next line
            readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK.");
        
    }

    // LOAD THE OPEN LOCATIONS FILE INFORMATION
    private void loadlocations(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading locations from the file until the END keyword is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // create a new location
            location alocation = new location();
            
            // keep reading properties into the location until the BREAK or END keywords are reached 
            while (!comparestring(readbuffer, "BREAK") && !fileeof && !comparestring(readbuffer, "END")) {
                
                // compare the buffer against all the location property names
                if (comparebuff(readbuffer, "ID")) alocation.ID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Name")) alocation.Name = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "ImagePath")) alocation.ImagePath = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "Description")) alocation.Description = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "IsDark")) alocation.IsDark = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "CustomProperties")) alocation.CustomProperties = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "N")) alocation.N = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "S")) alocation.S = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "E")) alocation.E = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "W")) alocation.W = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "U")) alocation.U = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "D")) alocation.D = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "NE")) alocation.NE = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "NW")) alocation.NW = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "SE")) alocation.SE = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "SW")) alocation.SW = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "OnInput")) alocation.OnInput.add(getuntrimmedvalue(readbuffer)); // load a line of code
                if (comparebuff(readbuffer, "OnDisplay")) alocation.OnDisplay.add(getuntrimmedvalue(readbuffer)); // load a line of code
                
                // read the next line
                readbuffer = decrypt(readline(o));
                                
            } // end while

            // now add this location to the collection
            olocations.add(alocation);
            
            // and load the next line from the file ready for the next location object (if the previous method stopped during a break statement)
            if (!comparestring(readbuffer, "END")) readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(olocations.getCount()) + " Locations).");
        
    }

    // LOAD THE OPEN ITEMS FILE INFORMATION
    private void loaditems(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
          
        // keep reading items from the file until the END keyword is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // create a new item
            item anitem = new item();
            
            // keep reading properties into the item until the BREAK or END keywords are reached
            while (!comparestring(readbuffer, "BREAK") &&  !fileeof && !comparestring(readbuffer, "END")) {
                
                // compare the buffer against all the item property names
                if (comparebuff(readbuffer, "ID")) anitem.ID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Name")) anitem.Name = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "CurrentLocation")) anitem.CurrentLocation = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Weight")) anitem.Weight = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Description")) anitem.Description = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "CustomProperties")) anitem.CustomProperties = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "UserBooleans")) anitem.UserBooleans = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "NounID")) anitem.NounID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "IsLightSource")) anitem.IsLightSource = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "IsLit")) anitem.IsLit = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "IsWorn")) anitem.IsWorn = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "IsWeapon")) anitem.IsWeapon = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "Transparent")) anitem.Transparent = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "HasSurface")) anitem.HasSurface = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "CanBeLaidOn")) anitem.CanBeLaidOn = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "CanBeStoodOn")) anitem.CanBeStoodOn = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "CanBeSatOn")) anitem.CanBeSatOn = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "CanBeGotIn")) anitem.CanBeGotIn = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "DefaultExamine")) anitem.DefaultExamine = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "IsContainer")) anitem.IsContainer = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "IsEdible")) anitem.IsEdible = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "EdibleHitPoints")) anitem.EdibleHitPoints = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "IsWearable")) anitem.IsWearable = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "IsReadable")) anitem.IsReadable = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "ReadableText")) anitem.ReadableText = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "Size")) anitem.Size = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "DamageIndicator")) anitem.DamageIndicator = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Invisible")) anitem.Invisible = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "IsFixed")) anitem.IsFixed = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "CanOpenClose")) anitem.CanOpenClose = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "OpenCloseState")) anitem.OpenCloseState = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "FixedMessage")) anitem.FixedMessage = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "IsSubItem")) anitem.IsSubItem = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "SubItemOf")) anitem.SubItemOf = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "OnAction")) anitem.OnAction.add(getuntrimmedvalue(readbuffer)); // load a line of code
                
                // read the next line
                readbuffer = decrypt(readline(o));
                                
            } // end while
            
            // now add this item to the collection
            oitems.add(anitem);
            
            // and load the next line from the file ready for the next item object (if the previous method stopped during a break statement)
            if (!comparestring(readbuffer, "END")) readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(oitems.getCount()) + " Objects).");
        
    }
    
    // LOAD THE OPEN CHARACTERS FILE INFORMATION
    private void loadcharacters(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading characters from the file until the END keyword is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // create a new character
            character acharacter = new character();
            
            // keep reading properties into the character until the BREAK or END keywords are reached
            while (!comparestring(readbuffer, "BREAK") && !fileeof && !comparestring(readbuffer, "END")) {
                
                // compare the buffer against all the character property names
                if (comparebuff(readbuffer, "ID")) acharacter.ID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Name")) acharacter.Name = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "CurrentLocation")) acharacter.CurrentLocation = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Description")) acharacter.Description = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "CustomProperties")) acharacter.CustomProperties = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "NounID")) acharacter.NounID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "TimerInterval")) acharacter.TimerInterval = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "DefaultExamine")) acharacter.DefaultExamine = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "HitPoints")) acharacter.HitPoints = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "DamageIndicator")) acharacter.DamageIndicator = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "AutoAttack")) acharacter.AutoAttack = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "AttackWhenAttacked")) acharacter.AttackWhenAttacked = getpropvalue_boolean(readbuffer);
                if (comparebuff(readbuffer, "Money")) acharacter.Money = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "OnTimer")) acharacter.OnTimer.add(getuntrimmedvalue(readbuffer)); // load a line of code
                if (comparebuff(readbuffer, "OnTalk")) acharacter.OnTalk.add(getuntrimmedvalue(readbuffer)); // load a line of code
                if (comparebuff(readbuffer, "OnAction")) acharacter.OnAction.add(getuntrimmedvalue(readbuffer)); // load a line of code
                
                // read the next line
                readbuffer = decrypt(readline(o));
                                
            } // end  while
            
            // now add this character to the collection
            ocharacters.add(acharacter);
            
            // and load the next line from the file ready for the next character object (if the previous method stopped during a break statement)
            if (!comparestring(readbuffer, "END")) readbuffer = decrypt(readline(o));

        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(ocharacters.getCount()) + " NPCs).");
        
    }

    // LOAD THE OPEN VERBS FILE INFORMATION
    private void loadverbs(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading verbs from the file until the END keyword is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // create a new verb
            verb averb = new verb();
            
            // keep reading properties into the verb until the BREAK or END keywords are reached
            while (!comparestring(readbuffer, "BREAK") && !fileeof && !comparestring(readbuffer, "END")) {
                
                // compare the buffer against all the verb property names
                if (comparebuff(readbuffer, "ID")) averb.ID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Text")) averb.Text = getpropvalue_string(readbuffer);

                // read the next line
                readbuffer = decrypt(readline(o));
                                
            } // end while

            // now add this verb to the collection
            overbs.add(averb);
            
            // and load the next line from the file ready for the next verb object (if the previous method stopped during a break statement)
            if (!comparestring(readbuffer, "END")) readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(overbs.getCount()) + " Verbs).");
        
    }

    // LOAD THE OPEN CODE MODULES FILE INFORMATION
    private void loadmodules(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading modules from the file until the END keyword is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // create a new module
            codemodule amodule = new codemodule();
            
            // keep reading properties into the module until the BREAK or END keywords are reached
            while (!comparestring(readbuffer, "BREAK") && !fileeof && !comparestring(readbuffer, "END")) {
                
                // compare the buffer against all the module property names
                if (comparebuff(readbuffer, "ID")) amodule.ID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "N")) amodule.Name = getpropvalue_string(readbuffer);
                if (comparebuff(readbuffer, "C")) amodule.Code.add(getpropvalue_string(readbuffer)); // load a line of code
                
                // read the next line
                readbuffer = decrypt(readline(o));
                                
            } // end while

            // now add this module to the collection
            omodules.add(amodule);
            
            // and load the next line from the file ready for the next module object (if the previous method stopped during a break statement)
            if (!comparestring(readbuffer, "END")) readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(omodules.getCount()) + " Code modules).");
        
    }

    // LOAD THE OPEN ADVERBS FILE INFORMATION
    private void loadadverbs(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading adverbs from the file until the END keyword is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // create a new adverb
            adverb aadverb = new adverb();
            
            // keep reading properties into the adverb until the BREAK or END keywords are reached
            while (!comparestring(readbuffer, "BREAK") && !fileeof && !comparestring(readbuffer, "END")) {
                
                // compare the buffer against all the adverb property names
                if (comparebuff(readbuffer, "ID")) aadverb.ID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Text")) aadverb.Text = getpropvalue_string(readbuffer);
                
                // read the next line
                readbuffer = decrypt(readline(o));
                                
            } // end while

            // now add this adverb to the collection
            oadverbs.add(aadverb);
            
            // and load the next line from the file ready for the next adverb object (if the previous method stopped during a break statement)
            if (!comparestring(readbuffer, "END")) readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(oadverbs.getCount()) + " Adverbs).");
        
    }

    // LOAD THE OPEN NOUNS FILE INFORMATION
    private void loadnouns(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading nouns from the file until the END keyword is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // create a new noun
            noun anoun = new noun();
            
            // keep reading properties into the noun until the BREAK or END keywords are reached
            while (!comparestring(readbuffer, "BREAK") && !fileeof && !comparestring(readbuffer, "END")) {
                
                // compare the buffer against all the noun property names
                if (comparebuff(readbuffer, "ID")) anoun.ID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Text")) anoun.Text = getpropvalue_string(readbuffer);
                
                // read the next line
                readbuffer = decrypt(readline(o));
                                
            } // end while
            
            // now add this noun to the collection
            onouns.add(anoun);
            
            // and load the next line from the file ready for the next noun object (if the previous method stopped during a break statement)
            if (!comparestring(readbuffer, "END")) readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(onouns.getCount()) + " Nouns).");
        
    }

    // LOAD THE RUNBEFOREINPUT CODE
    private void loadrunbeforeinput(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading lines of code from the file until the $END$ keyword is reached
        while (!comparestring(readbuffer, "$END$") && !fileeof) {
            
            // add this line of code to the collection
            orunbeforeinput.code.add(readbuffer);
            
            // read the next line from the file
            readbuffer = decrypt(readline(o));
                            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(orunbeforeinput.code.getCount()) + " lines).");
                 
    }

    // LOAD THE RUNAFTERINPUT CODE
    private void loadrunafterinput(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading lines of code from the file until the $END$ keyword is reached
        while (!comparestring(readbuffer, "$END$") && !fileeof) {
            
            // add this line of code to the collection
            orunafterinput.code.add(readbuffer);
            
            // read the next line from the file
            readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(orunafterinput.code.getCount()) + " lines).");
        
    }

    // LOAD THE OPEN MESSAGES FILE INFORMATION
    private void loadmessages(FileInputStream o) {
        
        // first read a line from the file
        String readbuffer = decrypt(readline(o));
        
        // keep reading messages from the file until the END keyword is reached
        while (!comparestring(readbuffer, "END") && !fileeof) {
            
            // create a new message
            message amessage = new message();
            
            // keep reading properties into the message until the BREAK or END keywords are reached
            while (!comparestring(readbuffer, "BREAK") && !fileeof && !comparestring(readbuffer, "END")) {
                
                // compare the buffer against all the message property names
                if (comparebuff(readbuffer, "ID")) amessage.ID = getpropvalue_long(readbuffer);
                if (comparebuff(readbuffer, "Text")) amessage.Text = getpropvalue_string(readbuffer);
                
                // read the next line
                readbuffer = decrypt(readline(o));
                                
            } // end while
            
            // now add this message to the collection
            omessages.add(amessage);
            
            // and load the next line from the file ready for the next message object (if the previous method stopped during a break statement)
            if (!comparestring(readbuffer, "END")) readbuffer = decrypt(readline(o));
            
        } // end while
        
        // if all processing completes with no errors occurring, then yahoo
        vdu.println("OK (" + Integer.toString(omessages.getCount()) + " Messages).");
        
    }

    // RETURN THE VALUE OF A PROPERTY COMMAND LINE AS A LONG
    private long getpropvalue_long(String text) {
        
        // pull the value out of 'text' and return it as a long
        return Long.parseLong(getvalue(text));
                
    }
    
    // RETURN THE VALUE OF A PROPERTY COMMAND LINE AS A STRING
    private String getpropvalue_string(String text) {
        
        // pull the value out of 'text' and return it as a string
        return getvalue(text);
        
    }
    
    // RETURN THE VALUE OF A PROPERTY COMMAND LINE AS A BOOLEAN
    private boolean getpropvalue_boolean(String text) {
        
        // pull the value out of 'text'
        String extractedvalue = getvalue(text);
        
        // if the extracted value indicates a true state then return true, otherwise return false
        if (extractedvalue.equals("true") || extractedvalue.equals("True")) {
        
            return true; 
            
        }
        else {
            
            return false;
            
        }
        
    }
    
    // EXTRACT THE VALUE FROM TEXT
    private String getvalue(String text) {
        
        // value is after the equals character
        String tempbuff = text.substring(text.indexOf("=") + 1, text.length());
        
        if (tempbuff.startsWith(" ") && tempbuff.length() == 1) {
            
            // is nothing after the equals sign and is a lone space instead
            return "";
            
        }
        else {
            
            // trim both leading and trailing spaces
            return removetrailingspaces(removeleadingspaces(tempbuff));
            
        }

    }

    // RETURN THE PROPERTY VALUE PART OF THE LINE EVEN IF HAS A LEADING SPACE AND RETURN THE UN-TRIMMED STRING
    private String getuntrimmedvalue(String text) {
        
        // value is after the equals character
        String tempbuff = text.substring(text.indexOf("=") + 1, text.length());
        
        if (tempbuff.startsWith(" ")) {
            
            // drop the one space that separates the equals sign from the value
            return tempbuff.substring(1);
            
        }
        else {
            
            // return the value without trimming it
            return tempbuff;
            
        }

    }

    // COMPARE A PROPERTY NAME WITHIN A COMMAND LINE WITH THAT ON FILE
    private boolean comparebuff(String text, String propname) {
        
        // if no equals sign, the something's wrong and this cannot be a buffer
        if (text.indexOf("=") == -1) return false;
        
        // isolate property name in text (before the equals sign) and trim all leading and trailing spaces
        String tempbuff = removetrailingspaces(removeleadingspaces(text.substring(0, text.indexOf("="))));

        // compare the strings and return
        if (tempbuff.equals(propname)) {
            
            // return true
            return true;
            
        }
        else {
            
            // return false
            return false;
            
        }

    }
    
    // COMPARE A INSTRUCTION STRING WITHIN A COMMAND LINE WITH THAT ON FILE
    private boolean comparestring(String text, String instruction) {
        
        // trim all leading and trailing spaces from first string for comparisons
        String tempbuff = removetrailingspaces(removeleadingspaces(text));

        // compare the strings and return
        if (tempbuff.equals(instruction)) {
            
            // return equal
            return true;
            
        }
        else {
            
            // return false
            return false;
            
        }

    }
    
    // REMOVE ANY LEADING SPACES FROM A STRING
    public static String removeleadingspaces(String text) {
        
        while (text.startsWith(" ")) {
            
            if (text.length() > 0) text = text.substring(1, text.length());
            
        }
        
        return text;
        
    }
    
    // REMOVE ANY TRAILING SPACES FROM A STRING
    public static String removetrailingspaces(String text) {
        
        while (text.endsWith(" ")) {
            
            if (text.length() > 0) text = text.substring(0, text.length() - 1);
            
        }
        
        return text;
        
    }

    // TRIM LEADING AND TRAILING SPACES FROM BOTH ENDS OF A STRING
    public static String trimstring(String text) {
        
        return removetrailingspaces(removeleadingspaces(text));
        
    }
    
    // ===================  Simple string encryption and decryption routines =============================
    
    // decodes a string of hex digit pairs back into text
    private String decrypt(String toDecrypt) { // Should be returned decrypted.
        
        // ONLY DECRYPT CONTENTS BASED ON A BOOLEAN FLAG (THIS ALLOWS FOR THE CLASS TO PARSE AN UNENCYPTED, OR PLAIN TEXT FILE)
        if (isencrypted == false) return toDecrypt;
        
        String hexstring = "0123456789ABCDEF";
        byte[] decryptedintarray = new byte[toDecrypt.length()]; // byte array long enough for any line
        int maxtodecrypt = toDecrypt.length();
        int allarrayatthispoint;
        int firsthexvalue, secondhexvalue;
        double bitvalue = 0;
        int allarrayvar = 0;
        
        for(allarrayatthispoint=0; allarrayatthispoint<maxtodecrypt; allarrayatthispoint++){
            firsthexvalue = hexstring.indexOf(toDecrypt.substring(allarrayatthispoint,allarrayatthispoint+1));
            bitvalue = firsthexvalue*16; // 16 is the base for Hex numbering !
            allarrayatthispoint++;
            secondhexvalue = hexstring.indexOf(toDecrypt.substring(allarrayatthispoint,allarrayatthispoint + 1));
            bitvalue = bitvalue + secondhexvalue;
            decryptedintarray[allarrayvar] = (byte) bitvalue;
            allarrayvar++;
        }
        return new String(decryptedintarray, 0, allarrayvar);
    }
    
    public static String encrypthex(String tostring) {
    	
        String hexstring = "0123456789ABCDEF"; // This function encrypted in HEX.
        byte[] encryptedintarray = tostring.getBytes();
        double bitvalue = 0;
        double bitvalue2 = 0;
        int hexplace = 0;
        int spot = 0;
        String hexplacepos1 = "";
        String hexplacepos2 = "";
        String hexplacepos1dbl = "";
        String hexplacepos2dbl = "";
        String finalstring = "";
        
        for(hexplace=0; hexplace<encryptedintarray.length; hexplace++){ // for each character
            bitvalue = encryptedintarray[hexplace] & 0xFF; // byte value from 0 to 255
            bitvalue2 = bitvalue / 16;
            bitvalue2 = (int) bitvalue2;
            bitvalue = bitvalue - (bitvalue2*16);
            hexplacepos1dbl = Double.toString(bitvalue2);
            hexplacepos2dbl = Double.toString(bitvalue);
            if(hexplacepos1dbl.endsWith(".0")){
                hexplacepos1dbl = hexplacepos1dbl.substring(0,(hexplacepos1dbl.length()-2));
            }
            if(hexplacepos2dbl.endsWith(".0")){
                hexplacepos2dbl = hexplacepos2dbl.substring(0,(hexplacepos2dbl.length()-2));
            }
            spot = Integer.parseInt(hexplacepos1dbl);
            hexplacepos1 = hexstring.substring(spot,spot+1);
            spot = Integer.parseInt(hexplacepos2dbl);
            hexplacepos2 = hexstring.substring(spot,spot+1);            
            // append both hex digits of this byte
            finalstring = finalstring + hexplacepos1 + hexplacepos2;
        }
        return(finalstring);
    }
// -------------- Quick Encrypter -------------------------------------    
    public static String encrypt(String tostring) {
        byte[] encryptedintarray = tostring.getBytes(); // string to byte array
        byte[] encryptedintarray2 = new byte[encryptedintarray.length]; // creates another array with the same length as encryptedinarray
        String finalstring = "";
        for(int hexplace=0; hexplace<encryptedintarray.length; hexplace++){ // for each character
            encryptedintarray2[hexplace] = encryptedintarray[hexplace];
            encryptedintarray2[hexplace] +=  2; // adds 2 to each byte
        }
        finalstring = new String(encryptedintarray2); // is an array becoming String --> String(array)
        return finalstring;
    }
    
    //  convert a boolean value to string
    public static String booleanToString(boolean mybool) {
        
        if (mybool) {
            
            return "true";
            
        }
        else {
            
            return "false"; 
            
        }
        
    }
    
    // SAVE DATA TO THE CURRENT INPUT FILE IN IAGE FORMAT
    public void SaveData(boolean encrypted) {
        
        // set encryption flag
        this.isencrypted = encrypted;
        
        // save the data in the open input file
        try {
            
            // create a new output stream called outfile and assign it the output file path name for writing
            File outputfile = new File(openfilename);
            FileOutputStream outfile = new FileOutputStream(outputfile);
            
            // the file is open and ready for writing to 
            vdu.println("Saving " + outputfile.getName());
            
            // write a file header to the current output file object
            vdu.print("Writing header...");
            
            // write header information and a file format type indicator
            writelineunencrypted(outfile, "IAGE 2");
            
            // if it is to be encrypted, the header line is followed by an encryption indicator (1 indicates encrypted), else 0 indicates not encrypted
            if (isencrypted) {
                
                writelineunencrypted(outfile, "1");
                
            }
            else {
                
                writelineunencrypted(outfile, "0");
                
            }
            
            // following this header line, write a line holding a single zero byte (hex encoded when encrypted)
            byte abyte[] = new byte[1];
            writeline(outfile, new String(abyte));
            
            vdu.println("OK");
            
            // write each of the objects game, locations, items, characters, verbs, nouns, adverbs, messages, modules, runbefore and runafter
            
            // *****************************  GAME PROPERTIES WRITING ************************************
            vdu.print("Writing game properties...");
            writeline(outfile, "GAME");
            writeline(outfile, ""); // blank line after header
            
            // game properties
            writeline(outfile, "MaxItemsCanCarry = " + Long.toString(ogame.MaxItemsCanCarry));
            writeline(outfile, "MaxWeightCanCarry = " + Long.toString(ogame.MaxWeightCanCarry));
            writeline(outfile, "MaxSizeCanCarry = " + Long.toString(ogame.MaxSizeCanCarry));
            writeline(outfile, "StartingLocation = " + Long.toString(ogame.StartingLocation));
            writeline(outfile, "RepeatDescription = " + booleanToString(ogame.RepeatDescription));
            writeline(outfile, "ShowAvailableExits = " + booleanToString(ogame.ShowAvailableExits));
            writeline(outfile, "AllowPersist = " + booleanToString(ogame.AllowPersist));
            writeline(outfile, "SinglePlayerGame = " + booleanToString(ogame.SinglePlayerGame));
            writeline(outfile, "MaxUsers = " + Integer.toString(ogame.MaxUsers));
            writeline(outfile, "IDEPassword = " + ogame.IDEPassword);
            writeline(outfile, "Name = " + ogame.Name);
            writeline(outfile, "OverrideSecondaryNouns = " + ogame.OverrideSecondaryNouns);
            writeline(outfile, "MediaBase = " + ogame.MediaBase);
            writeline(outfile, "UsingIAGECombat = " + booleanToString(ogame.UsingIAGECombat));
            writeline(outfile, "UsingIAGEMoney = " + booleanToString(ogame.UsingIAGEMoney));
            writeline(outfile, "WideDisplay = " + booleanToString(ogame.WideDisplay));
            writeline(outfile, "RealTimeNPCs = " + booleanToString(ogame.RealTimeNPCs));
            writeline(outfile, "PlayersStayDead = " + booleanToString(ogame.PlayersStayDead));
            writeline(outfile, "NPCsStayDead = " + booleanToString(ogame.NPCsStayDead));
            writeline(outfile, "DefaultHitPoints = " + Long.toString(ogame.DefaultHitPoints));
            writeline(outfile, "DefaultDamage = " + Long.toString(ogame.DefaultDamage));
            writeline(outfile, "DefaultMoney = " + Long.toString(ogame.DefaultMoney));
            writeline(outfile, "DefaultChanceOfHitting = " + Long.toString(ogame.DefaultChanceOfHitting));
            writeline(outfile, "ChanceOfHittingIncrementForKill = " + Long.toString(ogame.ChanceOfHittingIncrementForKill));
            writeline(outfile, "DamageIndicatorIncrementForKill = " + Long.toString(ogame.DamageIndicatorIncrementForKill));
            writecode(outfile, "OnDisplayBanner", ogame.OnDisplayBanner); // write the entire collection of lines of code to the file, preceded by a piece of text
            writecode(outfile, "OnAfterInputImmediate", ogame.OnAfterInputImmediate);
            writecode(outfile, "OnQuit", ogame.OnQuit);
            writecode(outfile, "OnStart", ogame.OnStart);
            writecode(outfile, "OnScore", ogame.OnScore);
            writecode(outfile, "OnInitialise", ogame.OnInitialise);
            
            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK");
            
            // *****************************  LOCATIONS WRITING ************************************
            vdu.print("Writing locations...");
            writeline(outfile, "");
            writeline(outfile, "LOCATIONS");
            writeline(outfile, "");
            
            // iterate through all locations writing each in turn
            int i;
            for (i = 1; (i <= olocations.getCount()); i ++) {
                
                // get the next location in the list
                location alocation = (location)olocations.get(i);  // cast to the correct object type
                
                // store the values of this location
                writeline(outfile, "ID = " + Long.toString(alocation.ID));
                writeline(outfile, "Name = " + alocation.Name);
                writeline(outfile, "ImagePath = " + alocation.ImagePath);
                writeline(outfile, "Description = " + alocation.Description);
                writeline(outfile, "IsDark = " + booleanToString(alocation.IsDark));
                writeline(outfile, "CustomProperties = " + alocation.CustomProperties);
                writeline(outfile, "N = " + Long.toString(alocation.N));
                writeline(outfile, "S = " + Long.toString(alocation.S));
                writeline(outfile, "E = " + Long.toString(alocation.E));
                writeline(outfile, "W = " + Long.toString(alocation.W));
                writeline(outfile, "U = " + Long.toString(alocation.U));
                writeline(outfile, "D = " + Long.toString(alocation.D));
                writeline(outfile, "NE = " + Long.toString(alocation.NE));
                writeline(outfile, "NW = " + Long.toString(alocation.NW));
                writeline(outfile, "SE = " + Long.toString(alocation.SE));
                writeline(outfile, "SW = " + Long.toString(alocation.SW));
                writecode(outfile, "OnInput", alocation.OnInput); // write the entire collection of lines of code to the file, preceded by a piece of text
                writecode(outfile, "OnDisplay", alocation.OnDisplay);
                
                // write break to separate locations
                if (i < olocations.getCount()) writeline(outfile, "BREAK");
                
            } // end for

            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " locations)");

            // *****************************  ITEMS WRITING ************************************
            vdu.print("Writing items...");
            writeline(outfile, "");
            writeline(outfile, "ITEMS");
            writeline(outfile, "");
            
            // iterate through all items writing each in turn
            for (i = 1; (i <= oitems.getCount()); i ++) {
                
                // get the next item in the list
                item anitem = (item)oitems.get(i);  // cast to the correct object type
                
                // store the values of this item
                writeline(outfile, "ID = " + Long.toString(anitem.ID));
                writeline(outfile, "Name = " + anitem.Name);
                writeline(outfile, "CurrentLocation = " + Long.toString(anitem.CurrentLocation));
                writeline(outfile, "Weight = " + Long.toString(anitem.Weight));
                writeline(outfile, "Description = " + anitem.Description);
                writeline(outfile, "CustomProperties = " + anitem.CustomProperties);
                writeline(outfile, "UserBooleans = " + anitem.UserBooleans);
                writeline(outfile, "NounID = " + Long.toString(anitem.NounID));
                writeline(outfile, "IsLightSource = " + booleanToString(anitem.IsLightSource));
                writeline(outfile, "IsLit = " + booleanToString(anitem.IsLit));
                writeline(outfile, "IsWorn = " + booleanToString(anitem.IsWorn));
                writeline(outfile, "IsWeapon = " + booleanToString(anitem.IsWeapon));
                writeline(outfile, "Transparent = " + booleanToString(anitem.Transparent));
                writeline(outfile, "HasSurface = " + booleanToString(anitem.HasSurface));
                writeline(outfile, "CanBeLaidOn = " + booleanToString(anitem.CanBeLaidOn));
                writeline(outfile, "CanBeStoodOn = " + booleanToString(anitem.CanBeStoodOn));
                writeline(outfile, "CanBeSatOn = " + booleanToString(anitem.CanBeSatOn));
                writeline(outfile, "CanBeGotIn = " + booleanToString(anitem.CanBeGotIn));
                writeline(outfile, "DefaultExamine = " + anitem.DefaultExamine);
                writeline(outfile, "IsContainer = " + booleanToString(anitem.IsContainer));
                writeline(outfile, "IsEdible = " + booleanToString(anitem.IsEdible));
                writeline(outfile, "EdibleHitPoints = " + Long.toString(anitem.EdibleHitPoints));
                writeline(outfile, "IsWearable = " + booleanToString(anitem.IsWearable));
                writeline(outfile, "IsReadable = " + booleanToString(anitem.IsReadable));
                writeline(outfile, "ReadableText = " + anitem.ReadableText);
                writeline(outfile, "Size = " + Long.toString(anitem.Size));
                writeline(outfile, "DamageIndicator = " + Long.toString(anitem.DamageIndicator));
                writeline(outfile, "Invisible = " + booleanToString(anitem.Invisible));
                writeline(outfile, "IsFixed = " + booleanToString(anitem.IsFixed));
                writeline(outfile, "CanOpenClose = " + booleanToString(anitem.CanOpenClose));
                writeline(outfile, "OpenCloseState = " + booleanToString(anitem.OpenCloseState));
                writeline(outfile, "FixedMessage = " + anitem.FixedMessage);
                writeline(outfile, "IsSubItem = " + booleanToString(anitem.IsSubItem));
                writeline(outfile, "SubItemOf = " + Long.toString(anitem.SubItemOf));
                writecode(outfile, "OnAction", anitem.OnAction); // write the entire collection of lines of code to the file, preceded by a piece of text
                
                // write break to separate items
                if (i < oitems.getCount()) writeline(outfile, "BREAK");
                
            } // end for

            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " items)");
            
            // *****************************  NPCS WRITING ************************************
            vdu.print("Writing NPCs...");
            writeline(outfile, "");
            writeline(outfile, "CHARACTERS");
            writeline(outfile, "");
            
            // iterate through all characters writing each in turn
            for (i = 1; (i <= ocharacters.getCount()); i ++) {
                
                // get the next character in the list
                character acharacter = (character)ocharacters.get(i);  // cast to the correct object type
                
                // store the values of this character
                writeline(outfile, "ID = " + Long.toString(acharacter.ID));
                writeline(outfile, "Name = " + acharacter.Name);
                writeline(outfile, "CurrentLocation = " + Long.toString(acharacter.CurrentLocation));
                writeline(outfile, "Description = " + acharacter.Description);
                writeline(outfile, "CustomProperties = " + acharacter.CustomProperties);
                writeline(outfile, "NounID = " + Long.toString(acharacter.NounID));
                writeline(outfile, "TimerInterval = " + Long.toString(acharacter.TimerInterval));
                writeline(outfile, "DefaultExamine = " + acharacter.DefaultExamine);
                writeline(outfile, "HitPoints = " + Long.toString(acharacter.HitPoints));
                writeline(outfile, "DamageIndicator = " + Long.toString(acharacter.DamageIndicator));
                writeline(outfile, "AutoAttack = " + booleanToString(acharacter.AutoAttack));
                writeline(outfile, "AttackWhenAttacked = " + booleanToString(acharacter.AttackWhenAttacked));
                writeline(outfile, "Money = " + Long.toString(acharacter.Money));
                writecode(outfile, "OnTimer", acharacter.OnTimer); // write the entire collection of lines of code to the file, preceded by a piece of text
                writecode(outfile, "OnTalk", acharacter.OnTalk);
                writecode(outfile, "OnAction", acharacter.OnAction);
                
                // write break to separate characters
                if (i < ocharacters.getCount()) writeline(outfile, "BREAK");
                
            } // end for

            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " characters)");
            
            // ****************************** VERBS WRITING ************************************
            vdu.print("Writing Verbs...");
            writeline(outfile, "");
            writeline(outfile, "VERBS");
            writeline(outfile, "");
            
            // iterate through all verbs writing each in turn
            for (i = 1; (i <= overbs.getCount()); i ++) {
                
                // get the next verb in the list
                verb averb = (verb)overbs.get(i);  // cast to the correct object type
                
                // store the values of this verb
                writeline(outfile, "ID = " + Long.toString(averb.ID));
                writeline(outfile, "Text = " + averb.Text);
                
                // write break to separate verbs
                if (i < overbs.getCount()) writeline(outfile, "BREAK");
                
            } // end for
            
            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " verbs)");
            
            // ****************************** NOUNS WRITING ************************************
            vdu.print("Writing nouns...");
            writeline(outfile, "");
            writeline(outfile, "NOUNS");
            writeline(outfile, "");
            
            // iterate through all nouns writing each in turn
            for (i = 1; (i <= onouns.getCount()); i ++) {
                
                // get the next noun in the list
                noun anoun = (noun)onouns.get(i);  // cast to the correct object type
                
                // store the values of this noun
                writeline(outfile, "ID = " + Long.toString(anoun.ID));
                writeline(outfile, "Text = " + anoun.Text);
                
                // write break to separate nouns
                if (i < onouns.getCount()) writeline(outfile, "BREAK");
                
            } // end for
            
            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " nouns)");
                  
            // ****************************** ADVERBS WRITING ************************************
            vdu.print("Writing adverbs...");
            writeline(outfile, "");
            writeline(outfile, "ADVERBS");
            writeline(outfile, "");
            
            // iterate through all adverbs writing each in turn
            for (i = 1; (i <= oadverbs.getCount()); i ++) {
                
                // get the next adverb in the list
                adverb aadverb = (adverb)oadverbs.get(i);  // cast to the correct object type
                
                // store the values of this adverb
                writeline(outfile, "ID = " + Long.toString(aadverb.ID));
                writeline(outfile, "Text = " + aadverb.Text);
                
                // write break to separate adverbs
                if (i < oadverbs.getCount()) writeline(outfile, "BREAK");
                
            } // end for
            
            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " adverbs)");
 
            // ****************************** MESSAGES WRITING ************************************
            vdu.print("Writing messages...");
            writeline(outfile, "");
            writeline(outfile, "MESSAGES");
            writeline(outfile, "");
            
            // iterate through all messages writing each in turn
            for (i = 1; (i <= omessages.getCount()); i ++) {
                
                // get the next message in the list
                message amessage = (message)omessages.get(i);  // cast to the correct object type
                
                // store the values of this message
                writeline(outfile, "ID = " + Long.toString(amessage.ID));
                writeline(outfile, "Text = " + amessage.Text);
                
                // write break to separate messages
                if (i < omessages.getCount()) writeline(outfile, "BREAK");
                
            } // end for

            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " messages)");

            // ****************************** CODE MODULES WRITING ************************************
            vdu.print("Writing code modules...");
            writeline(outfile, "");
            writeline(outfile, "MODULES");
            writeline(outfile, "");
            
            // iterate through all modules writing each in turn
            for (i = 1; (i <= omodules.getCount()); i ++) {
                
                // get the next module in the list
                codemodule amodule = (codemodule)omodules.get(i);  // cast to the correct object type
                
                // store the values of this module
                writeline(outfile, "ID = " + amodule.ID);
                writeline(outfile, "N = " + amodule.Name);
                writecode(outfile, "C", amodule.Code); // write the entire collection of lines of code to the file, preceded by a piece of text
                
                // write break to separate modules
                if (i < omodules.getCount()) writeline(outfile, "BREAK");
                
            } // end for

            // write END line
            writeline(outfile, "");
            writeline(outfile, "END");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " code modules)");
            
            // ****************************** RUNBEFOREINPUT CODE WRITING ************************************
            vdu.print("Writing event code (1 of 2)...");
            writeline(outfile, "");
            writeline(outfile, "RUNBEFOREINPUT");
            
            // iterate through all lines of code in the runbefore
            for (i = 1; (i <= orunbeforeinput.code.getCount()); i ++) {
                
                // store this string
                writeline(outfile, orunbeforeinput.code.get(i));
                
            } // end for
            
            // write $END$ keyword
            writeline(outfile, "$END$");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " lines)");
            
            // ****************************** RUNAFTERINPUT CODE WRITING ************************************
            vdu.print("Writing event code (2 of 2)...");
            writeline(outfile, "");
            writeline(outfile, "RUNAFTERINPUT");
            
            // iterate through all lines of code in the runafter
            for (i = 1; (i <= orunafterinput.code.getCount()); i ++) {
                
                // store this string
                writeline(outfile, orunafterinput.code.get(i)); 
                
            } // end for
            
            // write $END$ keyword
            writeline(outfile, "$END$");
            
            vdu.println("OK (" + Integer.toString(i - 1) + " lines)");
            outfile.close();
            
            // completion message
            vdu.println("Save complete.");
            
        }
        catch (Exception e) {
            
            // post error messages
            e.printStackTrace();
            vdu.println("Error opening output file - " + e.getMessage());
            
        }
        
    }

    // WIPE ALL IAGE DATA FROM ALL COLLECTIONS (FOR GOOD HOUSE KEEPING WHEN CREATING NEW DATA)
    public static void cleardata() {
        
        // re-initialise all main collections
        oadverbs = new iagecollection();
        overbs = new iagecollection();
        onouns = new iagecollection(); // all dictionary items
        ogame = new game();
        olocations = new iagecollection();
        ocharacters = new iagecollection();
        oitems = new iagecollection();
        omodules = new iagecollection();
        orunafterinput = new runafterinput();
        orunbeforeinput = new runbeforeinput();
        oplayers = new iagecollection();
        omessages = new iagecollection();
        
    }
    
    // empty constructor
    public data() {
    }
    
    // main load method
    public data(String inputfilefullpathname) {

        // at this point there is no game open, for a moment, so it cannot be started
        canstartenginenow = false;
        numberofconnections = 0;
        
        // reset the next player ID (first player gets ID 1)
        nextplayerID = 1;
        
        // re-initialise all main collections
        oadverbs = new iagecollection();
        overbs = new iagecollection();
        onouns = new iagecollection(); // all dictionary items
        ogame = new game();
        olocations = new iagecollection();
        ocharacters = new iagecollection();
        oitems = new iagecollection();
        omodules = new iagecollection();
        orunafterinput = new runafterinput();
        orunbeforeinput = new runbeforeinput();
        oplayers = new iagecollection();
        omessages = new iagecollection();
        
        // initialise file end flag
        fileeof = false;
        
        // check to see if the specified database file actually exists
        File f = new File(inputfilefullpathname);
        
        if (!f.exists()) {
            
            vdu.println("file - " + inputfilefullpathname + " does not exist.");
            return;
            
        }
        else {
            
            // try loading in all file data
            try {
                
                // create a new input stream called inputstream and assign it the input file path name for reading
                FileInputStream inputstream = new FileInputStream(f);
                
                // the file is open and ready for reading
                vdu.println(f.getName() + " opened.");
                
                // assign the global open file string the file name for use by the save method
                openfilename = inputfilefullpathname;
                
                // check to see if the file has a valid format header in its first line
                String initiallines = readline(inputstream); // get first line
                if (initiallines.indexOf("IAGE 2") == -1) {
                    
                    vdu.println(inputfilefullpathname + " has an unrecognised file format.");
                    inputstream.close();
                    return; 
                }
                else {
                    
                    vdu.println("IAGE File Format 2.0 detected.");
                    
                    // determine if the input file is encrypted and report this
                    if (readline(inputstream).indexOf("1") != -1) {
                        
                        // file is encrypted
                        vdu.println("File is encrypted.");
                        isencrypted = true;
                        
                    } // if it's encrypted
                    else {
                        
                        // file is not encrypted
                        vdu.println("File is not encrypted.");
                        isencrypted = false;
                    }
                    
                    //  while not end of file and not error
                    vdu.println("Loading data, please wait...");

                        String readbuffer = "";
                        
                        while (!fileeof) {
                            
                            // get next line from file and decrypt it
                            readbuffer = decrypt(readline(inputstream));
                            
                            // find what keyword the current line starts with (if any) and load the data from the file
                            if (comparestring(readbuffer, "GAME"))  {
                                vdu.print("Reading game properties...");
                                loadgame(inputstream);
                            }
                            if (comparestring(readbuffer, "LOCATIONS")) {
                                vdu.print("Reading locations...");
                                loadlocations(inputstream);
                            }
                            if (comparestring(readbuffer, "ITEMS")) {
                                vdu.print("Reading objects...");
                                loaditems(inputstream);
                            }
                            if (comparestring(readbuffer, "CHARACTERS")) {
                                vdu.print("Reading characters...");
                                loadcharacters(inputstream);
                            }
                            if (comparestring(readbuffer, "MESSAGES")) {
                                vdu.print("Reading messages...");
                                loadmessages(inputstream);
                            }
                            if (comparestring(readbuffer, "NOUNS")) {
                                vdu.print("Reading dictionary (nouns)...");
                                loadnouns(inputstream);
                            }
                            if (comparestring(readbuffer, "ADVERBS")) {
                                vdu.print("Reading dictionary (adverbs)...");
                                loadadverbs(inputstream);
                            }
                            if (comparestring(readbuffer, "VERBS")) {
                                vdu.print("Reading dictionary (verbs)...");
                                loadverbs(inputstream);
                            }
                            if (comparestring(readbuffer, "MODULES")) {
                                vdu.print("Reading code modules...");
                                loadmodules(inputstream);
                            }
                            if (comparestring(readbuffer, "RUNBEFOREINPUT")) {
                                vdu.print("Reading event code (1 of 2)...");
                                loadrunbeforeinput(inputstream);
                            }
                            if (comparestring(readbuffer, "RUNAFTERINPUT")) {
                                vdu.print("Reading event code (2 of 2)...");
                                loadrunafterinput(inputstream);
                            } 
                        
                        } // end while a lines remain           
                        inputstream.close();

                    vdu.println("Load complete.");                    
                
                }
                
            } // end try
            catch (Exception e) {

                // display the error on the VDU
                vdu.println("Error occurred: " + e.getMessage());
                e.printStackTrace();
                return;
                
            }
            
        }
        
        // AT THIS POINT THE LOAD WAS SUCCESSFUL AND A GAME CAN BE STARTED NOW
        canstartenginenow = true;
        
    }

}
