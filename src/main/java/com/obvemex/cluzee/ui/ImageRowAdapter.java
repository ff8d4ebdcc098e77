package com.obvemex.cluzee.ui;

/**
 * The type of HistoryDialog's icon row list; the dialog declares one and nothing fills it.
 */
class ImageRowAdapter {
}
