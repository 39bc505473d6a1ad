/*
 * Holds the criteria for a search by field: language, title, text, a price range and a currency,
 * each read and written through plain accessors.
 */
package aero.panasonic.inflight.services.catalog;

public class SearchFieldAttrs {
	private String lang;
	private String title;
	private String text;
	/**
	 * Both prices start at Integer.MIN_VALUE, so a price that is never set reads as that value
	 * rather than 0.
	 */
	private int lowPrice=Integer.MIN_VALUE;
	private int highPrice=Integer.MIN_VALUE;
	private String currency;
	
	public String getLang() {
		return lang;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getLowPrice() {
		return lowPrice;
	}
	public void setLowPrice(int lowPrice) {
		this.lowPrice = lowPrice;
	}
	public int getHighPrice() {
		return highPrice;
	}
	public void setHighPrice(int highPrice) {
		this.highPrice = highPrice;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
}
