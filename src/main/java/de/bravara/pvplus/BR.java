/*
 * Binding variable ids that layouts and bindings use to address their variables, each name with
 * its own fixed int from 1 to 15.
 */
package de.bravara.pvplus;

public class BR {
  /**
   * 0 stands for all variables at once, as data binding uses it when every property changed.
   */
  public static final int _all = 0;

  public static final int appstoreNavigator = 1;

  public static final int baseIndex = 2;

  public static final int clickListener = 3;

  public static final int column = 4;

  public static final int form = 5;

  public static final int image = 6;

  public static final int linkicon = 7;

  public static final int linktext = 8;

  public static final int loginEnabled = 9;

  public static final int model = 10;

  public static final int month = 11;

  public static final int rechnung = 12;

  public static final int rechnungen = 13;

  public static final int row = 14;

  public static final int viewModel = 15;
}
