package com.obvemex.cluzee.ui;

/**
 * The type of HistoryDialog's text row list; the dialog declares one and nothing fills it.
 */
class TextRowAdapter {
}
