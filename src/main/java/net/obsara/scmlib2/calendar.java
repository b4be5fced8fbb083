/*
 * Wraps a mutable java.util.Calendar as a Scheme datum, mapping field symbols to Calendar
 * constants through sym2num. get and set convert ranges so months run 1..12, hours 0..23 and
 * weekdays 0 (Sunday)..6, while today, add, set and setTimeZone replace or change the wrapped
 * Calendar in place. install registers the procedures that reach these methods.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class calendar extends datum{

	/**
	 * sym2num compares with ==, so a field symbol matches only if it is this same object.
	 */
	static final symbol sym_date = symbol.factory("date");
	static final symbol sym_month = symbol.factory("month");
	static final symbol sym_year = symbol.factory("year");
	static final symbol sym_hour = symbol.factory("hour");
	static final symbol sym_minute = symbol.factory("minute");
	static final symbol sym_second = symbol.factory("second");
	static final symbol sym_millisecond = symbol.factory("millisecond");
	static final symbol sym_day_of_week = symbol.factory("day-of-week");

	/**
	 * Indexed by day_of_week's result; slot 7 covers its default case for an unrecognized weekday
	 * value.
	 */
	static final String[] day_name = {
		"Sun","Mon","Tue","Wed","Thu","Fri","Sat","???"
	};
	static final String[] www_day_name = {
		"Sun","Mon","Tue","Wed","Thu","Fri","Sat","???"
	};
	static final String[] month_name = {
		"Jan","Feb","Mar","Apr","May","Jun",
		"Jul","Aug","Sep","Oct","Nov","Dec" 
	};

	public static boolean p(datum d){
		return d instanceof calendar;
	}
	
	public calendar(){
		this.val = Calendar.getInstance();
	}

	/**
	 * The zone comes from TimeZone.getTimeZone, which falls back to GMT for an ID it does not
	 * recognize.
	 */
	public calendar(String a){
		TimeZone tz = TimeZone.getTimeZone(a);
		this.val = Calendar.getInstance(tz);
	}

	public boolean eq(datum d){
		if(d != null && p(d)){
			return this.val == ((calendar)d).val;
		}else{
			return false;
		}
	}

	public void write(PrintWriter out){ 
		out.print("*calendar*");
	}

	public void print(PrintWriter out){ 
		out.print(this.toString());
	}
	
	public Calendar getval(){
		return val;
	}
	public void today(){
		val = Calendar.getInstance();
	}

	/**
	 * Maps a field symbol to its Calendar constant; hour maps to the 12-hour HOUR field, which is
	 * why get and set handle AM_PM themselves.
	 */
	int sym2num(symbol field) throws sc_exception{
		if(field==sym_date){
			return Calendar.DAY_OF_MONTH;
		}else if(field==sym_month){
			return Calendar.MONTH;
		}else if(field==sym_year){
			return Calendar.YEAR;
		}else if(field==sym_hour){
			return Calendar.HOUR;
		}else if(field==sym_minute){
			return Calendar.MINUTE;
		}else if(field==sym_second){
			return Calendar.SECOND;
		}else if(field==sym_millisecond){
			return Calendar.MILLISECOND;
		}else if(field==sym_day_of_week){
			return Calendar.DAY_OF_WEEK;
		}else{
			throw new sc_exception("invalid field specifier.");
		}
	}

	/**
	 * Converts Calendar's SUNDAY..SATURDAY constants to 0..6, so Calendar.MONDAY becomes 1;
	 * anything else becomes 7.
	 */
	int day_of_week(int i){
		int r;
		switch(i){
			case Calendar.SUNDAY:
				r = 0;
				break;
			case Calendar.MONDAY:
				r = 1;
				break;
			case Calendar.TUESDAY:
				r = 2;
				break;
			case Calendar.WEDNESDAY:
				r = 3;
				break;
			case Calendar.THURSDAY:
				r = 4;
				break;
			case Calendar.FRIDAY:
				r = 5;
				break;
			case Calendar.SATURDAY:
				r = 6;
				break;
			default:
				r = 7;
				break;
		}
		return r;
	}

	/**
	 * Amounts go straight to Calendar.add with no 1-based shift, and larger fields carry over, so
	 * two months past November lands in January of the next year.
	 */
	public void add(symbol field,int amount) throws sc_exception{
		val.add(sym2num(field),amount);
	}

	/**
	 * Months arrive 1..12 and are stored 0..11; hours arrive 0..23 and are split into AM_PM plus a
	 * 0..11 HOUR, so 15 sets PM and HOUR 3.
	 */
	public void set(symbol field,int value) throws sc_exception{
		int i = sym2num(field);
		if(i == Calendar.MONTH)
			value--;
		else if(i == Calendar.HOUR){
			if(value < 12){
				val.set(Calendar.AM_PM,Calendar.AM);
			}else{
				val.set(Calendar.AM_PM,Calendar.PM);
				value = value-12;
			}
		}
		val.set(i,value);
	}

	/**
	 * Reverses set: month 0..11 comes back as 1..12, PM hours gain 12 so PM with HOUR 3 reads 15,
	 * and weekdays map through day_of_week.
	 */
	public int get(symbol field) throws sc_exception{
		int i = sym2num(field);
		int r = val.get(i);
		if(i == Calendar.MONTH)
			r++;
		else if(i == Calendar.HOUR){
			if(val.get(Calendar.AM_PM)==Calendar.PM)
				r=r+12;
		}else if(i == Calendar.DAY_OF_WEEK){
			r = day_of_week(r);
		}
		return r;
	}

	/**
	 * Layout is weekday, month abbreviation, two-digit day, HH:MM:SS with a 24-hour value built
	 * from AM_PM plus HOUR, the short standard-time zone name, then the year.
	 */
	public String toString(){
		String s;
		int i;

		// day of week
		i = day_of_week(val.get(Calendar.DAY_OF_WEEK));
		s = day_name[i];

		// month of year
		i = val.get(Calendar.MONTH);
		s = s+" "+month_name[i];
		
		// date (day of month)
		i = val.get(Calendar.DATE);
		s = s+(i<10?" 0":" ")+i;

		// hour:minute:second
		i = val.get(Calendar.AM_PM)==Calendar.AM?0:12;
		i = i+val.get(Calendar.HOUR);
		s = s+(i<10?" 0":" ")+i;
		i = val.get(Calendar.MINUTE);
		s = s+(i<10?":0":":")+i;
		i = val.get(Calendar.SECOND);
		s = s+(i<10?":0":":")+i;

		// time zone 
		s = s+" "+val.getTimeZone().getDisplayName(false,TimeZone.SHORT);

		// year

		i = val.get(Calendar.YEAR);
		s = s+" "+i;
		
		return s;
	}

	public String toWWWString(){
		String s;
		int i;

		// day of week
		i = day_of_week(val.get(Calendar.DAY_OF_WEEK));
		s = www_day_name[i];

		// date (day of month)
		i = val.get(Calendar.DATE);
		s = s+(i<10?", 0":", ")+i;

		// month of year
		i = val.get(Calendar.MONTH);
		s = s+" "+month_name[i];

		// year
		i = val.get(Calendar.YEAR);
		s = s+" "+i;

		// hour:minute:second
		i = val.get(Calendar.AM_PM)==Calendar.AM?0:12;
		i = i+val.get(Calendar.HOUR);
		s = s+(i<10?" 0":" ")+i;
		i = val.get(Calendar.MINUTE);
		s = s+(i<10?":0":":")+i;
		i = val.get(Calendar.SECOND);
		s = s+(i<10?":0":":")+i;

		// time zone 
		s = s+" "+val.getTimeZone().getDisplayName(false,TimeZone.SHORT);
		
		return s;
	}

	/**
	 * Milliseconds since the epoch divided by 1000, then narrowed to int by the cast.
	 */
	public int toInt() {
		Date date = this.val.getTime();
		return (int)(date.getTime()/1000);
	}

	public void setTimeZone(String id) {
		TimeZone jtz = TimeZone.getTimeZone(id);
		val.setTimeZone(jtz);
	}

	public static void install(environ ev) throws sc_exception{
		ev.install(new calendar_p());
		ev.install(new calendar_create());
		ev.install(new calendar_today());
		ev.install(new calendar_add());
		ev.install(new calendar_set());
		ev.install(new calendar_get());
		ev.install(new calendar_string());
		ev.install(new calendar_wwwstring());
		ev.install(new calendar_number());
		ev.install(new calendar_set_timezone());
	}

	Calendar val;	
}
