package com.tektools.datamodel.utils;

import com.tektools.utils.DataConnection;
import com.tektools.utils.DataManager;

import java.sql.SQLException;

/** Stand-in for the server host's record of when each device's table was last collected (stubs/collection_status.sql). */
public class CollectionDatabaseHandler {

	public void updateCollectionStatus(String deviceId, String table) throws SQLException {
		DataManager dataMgr = DataManager.getInstance();
		DataConnection con = dataMgr.getConnection();
		try {
			con.executeUpdate("REPLACE INTO collection_status (deviceId, tableName, lastCollected) VALUES (?, ?, NOW())", deviceId, table);
		} finally {
			dataMgr.releaseConnection(con);
		}
	}
}
