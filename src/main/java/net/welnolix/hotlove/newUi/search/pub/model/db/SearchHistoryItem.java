package net.welnolix.hotlove.newUi.search.pub.model.db;

/**
 * What the search screens list: a row of the history, a suggestion from the server (the same
 * fields) or a text just searched, which is stored as a row when it is picked.
 */
public class SearchHistoryItem extends SearchRelatedInfo {
}
