/*
 * Concrete internal subclass of FunctionBase that adds no members of its own.
 */
package unnamed

internal class LocalFunctionBase : FunctionBase()
