package ir.alrinia.app.f.tanzkhoone.database;

/**
 * One row of the data table: the message, its subject (love, can or akh), its favourite flag
 * (1 or 0) and the extera column.
 */
public class Sms {

	int id;
	String sms;
	String sub;
	int fav;
	String extera;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSms() {
		return sms;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}

	public String getSub() {
		return sub;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

	public int getFav() {
		return fav;
	}

	public void setFav(int fav) {
		this.fav = fav;
	}

	public String getExtera() {
		return extera;
	}

	public void setExtera(String extera) {
		this.extera = extera;
	}
}
