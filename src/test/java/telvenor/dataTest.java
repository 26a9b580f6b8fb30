/*
 * Checks four things about the data layer: opening an .iage file fills its static game and
 * collections, a bad file leaves canstartenginenow false, clearing empties everything, and plain
 * and encrypted saves reopen to the same game. Every test works on the static fields of data, so
 * each one opens a file itself and does not use what an earlier test left. assertcave is the
 * shared check of the example game.
 */
package telvenor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/*
  Tests of the data layer's jobs: open, new and save
 */

public class dataTest {
    
    /**
     * Gives each test a fresh temporary folder, so written files never touch the example game.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    
    // CHECK THAT THE OPEN GAME IS THE EXAMPLE GAME
    static void assertcave() {
        
        assertTrue(data.canstartenginenow);
        assertEquals("LEGEND OF THE CAVE", data.ogame.Name);
        assertEquals(4, data.ogame.MaxUsers); // read after the Name line
        assertEquals("print \"Welcome to the cave.\"", data.ogame.OnStart.get(1));
        assertEquals(2, data.olocations.getCount());
        // Location 1's N is 2 and location 2's S is 1, which checks that both locations are read
        // into the right fields.
        assertEquals(2, ((location)data.olocations.get(1)).N);
        assertEquals(1, ((location)data.olocations.get(2)).S);
        assertEquals(1, data.oitems.getCount());
        assertTrue(((item)data.oitems.get(1)).IsLightSource);
        assertEquals(1, data.ocharacters.getCount());
        assertEquals("mood=grumpy", ((character)data.ocharacters.get(1)).CustomProperties);
        assertEquals(2, data.overbs.getCount());
        assertEquals("drop", ((verb)data.overbs.get(2)).Text);
        assertEquals(1, data.onouns.getCount());
        assertEquals("lamp", ((noun)data.onouns.get(1)).Text);
        assertEquals(1, data.oadverbs.getCount());
        assertEquals("quietly", ((adverb)data.oadverbs.get(1)).Text);
        assertEquals(1, data.omessages.getCount());
        assertEquals("You can't go that way.", ((message)data.omessages.get(1)).Text);
        assertEquals(1, data.omodules.getCount());
        assertEquals("print \"Hello.\"", ((codemodule)data.omodules.get(1)).Code.get(1));
        assertEquals(1, data.orunbeforeinput.code.getCount());
        assertEquals("print \"What now?\"", data.orunbeforeinput.code.get(1));
        assertEquals("print \"Time passes.\"", data.orunafterinput.code.get(1));
        
    }
    
    @Test
    public void openreadseverysection() {
        
        new data("examples/cave.iage");
        assertcave();
        
    }
    
    @Test
    public void openfailsonamissingorbadfile() throws Exception {
        
        // The open must fail without throwing and leave canstartenginenow false.
        new data(new File(folder.getRoot(), "missing.iage").getPath());
        assertFalse(data.canstartenginenow);
        
        File noheader = folder.newFile("noheader.iage");
        // Has no leading IAGE 2 line or flag line, so the open is refused.
        Files.writeString(noheader.toPath(), "GAME\r\nName = x\r\nEND\r\n");
        new data(noheader.getPath());
        assertFalse(data.canstartenginenow);
        
        File badnumber = folder.newFile("badnumber.iage");
        // Has a valid header, but MaxUsers is not a number, so a parse failure must also refuse
        // the open.
        Files.writeString(badnumber.toPath(), "IAGE 2\r\n0\r\nGAME\r\nMaxUsers = many\r\nEND\r\n");
        new data(badnumber.getPath());
        assertFalse(data.canstartenginenow);
        
    }
    
    @Test
    public void newclearseverycollection() {
        
        new data("examples/cave.iage");
        data.cleardata();
        assertEquals("", data.ogame.Name);
        assertEquals(0, data.ogame.OnStart.getCount());
        assertEquals(0, data.olocations.getCount() + data.oitems.getCount() + data.ocharacters.getCount());
        assertEquals(0, data.overbs.getCount() + data.onouns.getCount() + data.oadverbs.getCount());
        assertEquals(0, data.omessages.getCount() + data.omodules.getCount());
        assertEquals(0, data.orunbeforeinput.code.getCount() + data.orunafterinput.code.getCount());
        
    }
    
    // OPEN A COPY OF THE EXAMPLE GAME, SAVE IT AND RETURN THE SAVED FILE
    File savecopy(boolean encrypted) throws Exception {
        
        // Works on a copy, so saving never rewrites the example file that other tests read.
        File copy = new File(folder.getRoot(), "cave.iage");
        Files.copy(new File("examples/cave.iage").toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        new data(copy.getPath());
        // A data built with no path saves to the file last opened, here the copy, which is why the
        // copy is returned.
        new data().SaveData(encrypted);
        return copy;
        
    }
    
    @Test
    public void plainsavereopensasthesamegame() throws Exception {
        
        File saved = savecopy(false);
        // CRLF on both sides shows the setting sits on its own line in key = value form.
        assertTrue(Files.readString(saved.toPath()).contains("\r\nName = LEGEND OF THE CAVE\r\n"));
        new data(saved.getPath());
        assertcave();
        
    }
    
    @Test
    public void encryptedsavereopensasthesamegame() throws Exception {
        
        File saved = savecopy(true);
        String text = Files.readString(saved.toPath());
        // The header and the flag 1 stay readable, so the opener can tell the file is encrypted.
        assertTrue(text.startsWith("IAGE 2\r\n1\r\n"));
        // Neither = nor the game name appears, so the key = value lines are not stored as plain
        // text.
        assertFalse(text.contains("="));
        assertFalse(text.contains("LEGEND"));
        
        // reopen it, watching the console
        PrintStream stdout = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // Sends standard output into a buffer so the opener's report can be checked.
        System.setOut(new PrintStream(console));
        try {
            new data(saved.getPath());
        }
        finally {
            // Restored in finally, so a failing open cannot leave later tests writing into the
            // buffer.
            System.setOut(stdout);
        }
        assertTrue(console.toString().contains("File is encrypted."));
        assertcave();
        
    }

}
