CREATE TABLE phpdb (_id INTEGER PRIMARY KEY AUTOINCREMENT, calories REAL, timestamp INTEGER,
	datetimestamp TEXT, name TEXT, servingunit TEXT, servingsize INTEGER, numberofservings REAL,
	totalfat REAL, saturated REAL, polysat REAL, monosat REAL, transfat REAL, cholesterol REAL,
	sodium REAL, potassium REAL, totalcarbs REAL, dietaryfiber REAL, sugars REAL, protein REAL,
	vitA INTEGER, vitC INTEGER, calcium INTEGER, iron INTEGER, category INTEGER, minutes INTEGER,
	multiplier REAL);
