package telvenor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/*
  IAGE IDE - The main frame, here a plain console in place of the IDE's window:
  it opens, saves and clears games from commands typed one a line
 */

public class mainframe {
    
    // START THE IDE, OPEN THE GAME FILE NAMED ON THE COMMAND LINE (IF ANY), THEN OBEY TYPED COMMANDS UNTIL QUIT OR END OF INPUT
    public static void main(String[] args) throws Exception {
        
        data.theframe = new mainframe();
        if (args.length > 0) new data(args[0]);
        
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String command = input.readLine();
        
        while (command != null && !data.trimstring(command).equals("quit")) {
            
            command = data.trimstring(command);
            
            if (command.startsWith("open ")) {
                new data(data.trimstring(command.substring(5)));
            }
            else if (command.equals("save")) {
                new data().SaveData(false);
            }
            else if (command.equals("save encrypted")) {
                new data().SaveData(true);
            }
            else if (command.equals("new")) {
                data.cleardata();
            }
            else {
                vdu.println("Commands: open FILE, save, save encrypted, new, quit");
            }
            
            // read the next command
            command = input.readLine();
            
        } // end while
        
    }

}
