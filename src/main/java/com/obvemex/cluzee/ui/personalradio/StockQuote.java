/*
 * Holds one stock quote's exchange, symbol, name, price and change, set and read through getters
 * and setters.
 */
package com.obvemex.cluzee.ui.personalradio;

public class StockQuote  {

  /**
   * The fields are package-private, so classes in this package can read or write them directly.
   */
  String exchange,symbol,name; 
  /**
   * Both values start at 0.0 until set.
   */
  double price,change;
  public double getPrice() {
	return price;
}
public void setPrice(double price) {
	this.price = price;
}
public void setSymbol(String symbol) {
	this.symbol = symbol;
}
public double getChange() {
	return change;
}
public void setChange(double change) {
	this.change = change;
}
public void setName(String name) {
	this.name = name;
}
public String getSymbol() {
	return symbol;
}
public void setExchange(String exch)
  {
	  exchange=exch;
  }
public String getName() {
	return name;
}
public String getExchange()
  {
	  return exchange;
  }

  

}
