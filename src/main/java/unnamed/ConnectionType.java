/*
 * Connection kinds; StateSwitchMaps gives the first three a switch case, and NONE stays 0.
 */
package unnamed;

public enum ConnectionType { BLUETOOTH, SERVICE, INBUILT, NONE }
