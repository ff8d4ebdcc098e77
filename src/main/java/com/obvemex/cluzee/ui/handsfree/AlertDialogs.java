/*
 * Static helpers that build AlertDialogs with a title, a message and one neutral "OK" button.
 * createOkDialog passes NO_OP_LISTENER into createDialogForListener, so pressing OK only closes
 * the dialog. createDialog and createDialogForListener build the same dialog from the caller's
 * listener.
 */
package com.obvemex.cluzee.ui.handsfree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Simplified AlertDialogs.
 */
public class AlertDialogs
{
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final DialogInterface.OnClickListener NO_OP_LISTENER = new NoOpClickListener();

    /** Creates a dialog with an 'OK' button. */
    public static AlertDialog createOkDialog(Context context, String title, String message)
    {
        // The neutral button still closes the dialog after this listener runs, so doing nothing
        // here leaves a plain dismiss.
        return createDialogForListener(context, title, message, NO_OP_LISTENER);
    }
    
    
    public static AlertDialog createDialog(Context context, String title,
            String message, DialogInterface.OnClickListener clickListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(
                message).setNeutralButton(
                "OK", clickListener).create();

    }
    
	/** Creates a dialog with an 'OK' button. */
	public static AlertDialog createDialogForListener(Context context,
                String title, String message, DialogInterface.OnClickListener clickListener)
        {
            return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(
                        			"OK", 
    	                		 clickListener)
                .create();
        }
    
}
