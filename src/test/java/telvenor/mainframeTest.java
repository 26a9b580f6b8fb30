package telvenor;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import org.junit.Test;

/*
  Tests of the start: typed commands reach the data layer
 */

public class mainframeTest {
    
    @Test
    public void commandsopenclearandquit() throws Exception {
        
        data.theframe = null;
        data.canstartenginenow = false;
        InputStream stdin = System.in;
        String commands = "open examples/cave.iage\nnew\nquit\nopen examples/cave.iage\n";
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        try {
            mainframe.main(new String[0]);
        }
        finally {
            System.setIn(stdin);
        }
        
        // the game was opened, then cleared, and nothing after quit was obeyed
        assertNotNull(data.theframe);
        assertTrue(data.canstartenginenow);
        assertEquals(0, data.olocations.getCount());
        
    }

}
