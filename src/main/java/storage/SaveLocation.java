/*
 * Names where a save may go; Downloads is the only location defined here.
 */
package storage;

public enum SaveLocation {
    DOWNLOADS
}
