-- The user's own foods.
CREATE TABLE myfoods (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, caloriesperserving INTEGER,
	servingsize INTEGER, servingunit TEXT, totalfat INTEGER, satfat INTEGER, polyfat INTEGER,
	monofat INTEGER, transfat INTEGER, cholesterol INTEGER, sodium INTEGER, potassium INTEGER,
	carbs INTEGER, fibers INTEGER, sugar INTEGER, protein INTEGER, vitA INTEGER, vitC INTEGER,
	calcium INTEGER, iron INTEGER);
