-- Recent package searches (PackageDatabase): carrier, tracking number and the time of the search.
CREATE TABLE packages (_id INTEGER PRIMARY KEY AUTOINCREMENT, carrier TEXT, trackingnumber TEXT, timestamp INTEGER);
