package com.obvemex.cluzee.ui;

import android.app.backup.BackupAgentHelper;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;

/**
 * Backs up the "user_preferences" SharedPreferences file, plus the "scores" and "stats" files,
 * through the platform backup service.
 */
public class CluzeeBackupAgent extends BackupAgentHelper {

  // The name of the SharedPreferences file
  static final String PREFS = "user_preferences";

  // A key to uniquely identify the set of backup data
  static final String PREFS_BACKUP_KEY = "prefs";

  // Allocate a helper and add it to the backup agent
  @Override
  public void onCreate() {
    SharedPreferencesBackupHelper helper =
            new SharedPreferencesBackupHelper(this, PREFS);
    // A key to uniquely identify the set of backup data
    addHelper(PREFS_BACKUP_KEY, helper);
    
    
    // Only these two names are passed to FileBackupHelper, so any other file is not backed up.
    String[] fileNames = new String[] { "scores", "stats"};
    FileBackupHelper fileHelper = new
                    FileBackupHelper(this, fileNames[0], fileNames[1]);
            addHelper("myfiles", fileHelper);
  }
}
