/*
 * A class instance that delegates all IUserCityGradeCompleter calls to UserCityGradeCompleter.
 */
package com.garrora.xes.xeslogin

import com.elbevio.business.abstraction.IUserCityGradeCompleter

class UserCityGradeCompleterWrapper : IUserCityGradeCompleter by UserCityGradeCompleter
