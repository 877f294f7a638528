/*
 * Declares the Room database's file name and its five DAO accessors. AppDatabase_Impl supplies the
 * table schema and creates each DAO the first time its accessor is called.
 */
package com.pritatra.newslibrary.data.db;

import androidx.room.RoomDatabase;

import app.dao.ArticleDao;
import app.dao.SourceDao;
import app.dao.SourceEndpointDao;
import app.dao.extended.ArticleExtendedDao;
import app.dao.extended.SourceExtendedDao;

/**
 * Sources, their endpoints and the fetched articles; Room finds AppDatabase_Impl beside it.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final String NAME = "news.db";

    public abstract ArticleDao articleDao();

    public abstract SourceDao sourceDao();

    public abstract SourceEndpointDao sourceEndpointDao();

    public abstract ArticleExtendedDao articleExtendedDao();

    public abstract SourceExtendedDao sourceExtendedDao();
}
