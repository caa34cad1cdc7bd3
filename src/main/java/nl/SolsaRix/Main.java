package nl.SolsaRix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point and join listener that keeps per-player records and coins in one Global.json
 * file in the data folder.
 */
public class Main extends JavaPlugin implements Listener {

	private static FileConfiguration GlobalConfig = null;
	private static File Global = null;
    public static String Warning = ChatColor.DARK_RED + "[" + ChatColor.RED + "Warning" + ChatColor.DARK_RED + "]" + ChatColor.RESET + " ";
    public static String Prefix = ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "$" + ChatColor.DARK_GRAY + "]" + ChatColor.RESET + " ";
	
	@Override
	public void onEnable() {
		
        //Register this plugin as an 'Event Listener'.
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(this, this);
        
        //Create enabled config
        
        if (!getGlobal().isSet("Enabled")){
        	// Enabled is stored as the text "True", not a boolean, and compared
        	// case-insensitively.
        	getGlobal().set("Enabled", "True");
        	getGlobal().set("StarterCoins", 100);
        	saveGlobal();
        	reloadGlobal();
        }
        
        
        //See if PlayerManagement is enabled.
        if (getGlobal().getString("Enabled").equalsIgnoreCase("True")) {
        	
        	getGlobal().set("Enabled", "True");
        	saveGlobal();
        	reloadGlobal();
        } else if (getGlobal().getString("Enabled").equalsIgnoreCase("False")) {
            // Only "False" disables the plugin; any other value leaves it running without
            // rewriting the key.
            Bukkit.getPluginManager().disablePlugin(this);
            Bukkit.broadcastMessage(Warning + ChatColor.RED + "PlayerManagement isn't enabled, please set 'Enabled' to 'True'!");
        }
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		//Get the player that joined
		Player p = e.getPlayer();
		
		// Player records are keyed by name.
		if (!getGlobal().isSet("Players." + p.getName() + ".Game")) {
			
	         //Set the Game to Minecraft.
            getGlobal().set("Players." + p.getName() + ".Game", "Minecraft");
            
            //Since the player hasn't joined before, I got to Set the logins to 1.
            getGlobal().set("Players." + p.getName() + ".Logged-In", 1);
            
            //I also got to save the Level of the player here too.
            getGlobal().set("Players." + p.getName() + ".Level", p.getLevel());

            //Save the Global
            saveGlobal();
            reloadGlobal();
            
            //Tell the player that he/she has been listed!
            p.sendMessage(ChatColor.GREEN + "You've been added to the PlayerManagement list!");
            
			// Read after the reload so the configured or jar default applies; an unset
			// StarterCoins gives 0.
			int StarterCoins = getGlobal().getInt("StarterCoins");
			
			p.sendMessage(Prefix + ChatColor.YELLOW + "Welcome to our server! You've received: " + StarterCoins + " Coins!");
			
			getGlobal().set("Players." + p.getName() + ".Coins", StarterCoins);
			saveGlobal();
			reloadGlobal();
			
		} else if (getGlobal().isSet("Players." + p.getName() + ".Game")) {

			// A missing count reads as 0, so it becomes 1.
			int LoginCount = getGlobal().getInt("Players." + p.getName() + ".Logged-In");
			LoginCount += 1;
			
			//Set the Game
            getGlobal().set("Players." + p.getName() + ".Game", "Minecraft");
            
            //Set the Login Count
            getGlobal().set("Players." + p.getName() + ".Logged-In", LoginCount);
            
            //I also got to save the Level of the player here too.
            getGlobal().set("Players." + p.getName() + ".Level", p.getLevel());

            //Save the Global
            saveGlobal();
            reloadGlobal();
            
			p.sendMessage(Prefix + ChatColor.GRAY + "You currently have: " + getGlobal().getInt("Players." + p.getName() + ".Coins") + " Coins!");
		}
	}
	
    public void reloadGlobal() {
        if (Global == null) {
        	Global = new File(getDataFolder(), "/Global.json");
        }
        // The file is parsed as YAML whatever its extension; a missing file gives an empty
        // configuration.
        GlobalConfig = YamlConfiguration.loadConfiguration(Global);

        // Look for defaults in the jar
        InputStream GlobalStream = this.getResource("Global.json");
        if (GlobalStream != null) {
            YamlConfiguration GlobalStreamConfig = YamlConfiguration.loadConfiguration(GlobalStream);
            // Jar values only fill keys absent from the file; set() always writes to the file's
            // own values.
            GlobalConfig.setDefaults(GlobalStreamConfig);
        }
    }

    public FileConfiguration getGlobal() {
        if (GlobalConfig == null) {
            reloadGlobal();
        }
        return GlobalConfig;
    }

    public void saveGlobal() {
        // Saving does nothing until the file has been loaded at least once.
        if (GlobalConfig == null || Global == null) {
            return;
        }
        try {
            getGlobal().save(Global);
        } catch (IOException ex) {
            this.getLogger().log(Level.SEVERE, "Could not save Global.json", ex);
        }
    }
}
